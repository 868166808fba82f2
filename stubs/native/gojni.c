/*
 * Stand-in for libgojni.so, the gomobile build of the Go proxy core behind the pi bindings
 * (pi.Pi, pi.AndroidPoint) and go.Seq. It carries no proxy engine. A point keeps its state here;
 * startVPN checks the config, calls back the service's setup(opts) for the tunnel fd and
 * vpnProtect on a socket of its own, as the real core does for its outbound sockets, and marks the
 * point running. writeIPPacket counts the bytes it is given: queryStatistics("proxy", "uplink")
 * returns that count, every other counter 0. Failures are thrown as java.lang.Exception.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>
#include <time.h>
#include <unistd.h>
#include <sys/socket.h>

#define MAX_POINTS 64
#define TUN_OPTIONS "m,1500 a,26.26.26.1,30"

struct point {
    int refs;           /* 0: slot free */
    jobject service;    /* global ref to the pi.AndroidVPNService */
    jobject vinterface; /* global ref to a pi.PlatformInterface, or NULL */
    jboolean async_resolve;
    jboolean running;
    jlong tun_fd;
    jlong uplink;
    char log_dir[512];
};

static struct point points[MAX_POINTS];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static char vless_encoding[64];
static jlong core_timeout = -1;

static void throw_exception(JNIEnv *env, const char *msg) {
    jclass cls = (*env)->FindClass(env, "java/lang/Exception");
    if (cls != NULL) {
        (*env)->ThrowNew(env, cls, msg);
    }
}

/* refnum = slot index + 1 */
static struct point *point_of(JNIEnv *env, jobject self) {
    jclass cls = (*env)->GetObjectClass(env, self);
    jfieldID fid = (*env)->GetFieldID(env, cls, "refnum", "I");
    jint refnum = (*env)->GetIntField(env, self, fid);
    if (refnum < 1 || refnum > MAX_POINTS) {
        return &points[0];
    }
    return &points[refnum - 1];
}

static void set_ref(JNIEnv *env, jobject *slot, jobject value) {
    if (*slot != NULL) {
        (*env)->DeleteGlobalRef(env, *slot);
    }
    *slot = value == NULL ? NULL : (*env)->NewGlobalRef(env, value);
}

static jint new_point(JNIEnv *env, jobject service) {
    jint refnum = 0;
    pthread_mutex_lock(&lock);
    for (int i = 0; i < MAX_POINTS; i++) {
        if (points[i].refs == 0) {
            memset(&points[i], 0, sizeof(points[i]));
            points[i].refs = 1;
            points[i].tun_fd = -1;
            set_ref(env, &points[i].service, service);
            refnum = i + 1;
            break;
        }
    }
    pthread_mutex_unlock(&lock);
    if (refnum == 0) {
        throw_exception(env, "too many points");
    }
    return refnum;
}

static void core_log(struct point *p, const char *msg) {
    if (p->log_dir[0] == 0) {
        return;
    }
    char path[600];
    snprintf(path, sizeof(path), "%s/pi.log", p->log_dir);
    FILE *f = fopen(path, "a");
    if (f != NULL) {
        fprintf(f, "%ld %s\n", (long) time(NULL), msg);
        fclose(f);
    }
}

/* go.Seq */

JNIEXPORT void JNICALL Java_go_Seq_incGoObjectRef(JNIEnv *env, jclass cls, jint refnum) {
    if (refnum < 1 || refnum > MAX_POINTS) return;
    pthread_mutex_lock(&lock);
    points[refnum - 1].refs++;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_go_Seq_destroyRef(JNIEnv *env, jclass cls, jint refnum) {
    if (refnum < 1 || refnum > MAX_POINTS) return;
    struct point *p = &points[refnum - 1];
    pthread_mutex_lock(&lock);
    if (p->refs > 0 && --p->refs == 0) {
        set_ref(env, &p->service, NULL);
        set_ref(env, &p->vinterface, NULL);
    }
    pthread_mutex_unlock(&lock);
}

/* pi.Pi */

JNIEXPORT void JNICALL Java_pi_Pi__1init(JNIEnv *env, jclass cls) {
}

JNIEXPORT void JNICALL Java_pi_Pi_setVlessEncodingVersion(JNIEnv *env, jclass cls, jstring version) {
    const char *v = (*env)->GetStringUTFChars(env, version, NULL);
    snprintf(vless_encoding, sizeof(vless_encoding), "%s", v);
    (*env)->ReleaseStringUTFChars(env, version, v);
}

JNIEXPORT void JNICALL Java_pi_Pi_setTimeout(JNIEnv *env, jclass cls, jlong timeout) {
    core_timeout = timeout;
}

JNIEXPORT jobject JNICALL Java_pi_Pi_newAndroidPoint(JNIEnv *env, jclass cls, jobject service, jboolean prefer) {
    jint refnum = new_point(env, service);
    if (refnum == 0) return NULL;
    jclass pointClass = (*env)->FindClass(env, "pi/AndroidPoint");
    jmethodID ctor = (*env)->GetMethodID(env, pointClass, "<init>", "(I)V");
    return (*env)->NewObject(env, pointClass, ctor, refnum);
}

/* pi.AndroidPoint */

JNIEXPORT jint JNICALL Java_pi_AndroidPoint__1_1NewAndroidPoint(JNIEnv *env, jclass cls, jobject service, jboolean prefer) {
    return new_point(env, service);
}

JNIEXPORT jobject JNICALL Java_pi_AndroidPoint_getSupportSet(JNIEnv *env, jobject self) {
    return point_of(env, self)->service;
}

JNIEXPORT void JNICALL Java_pi_AndroidPoint_setSupportSet(JNIEnv *env, jobject self, jobject v) {
    set_ref(env, &point_of(env, self)->service, v);
}

JNIEXPORT jboolean JNICALL Java_pi_AndroidPoint_getAsyncResolve(JNIEnv *env, jobject self) {
    return point_of(env, self)->async_resolve;
}

JNIEXPORT void JNICALL Java_pi_AndroidPoint_setAsyncResolve(JNIEnv *env, jobject self, jboolean v) {
    point_of(env, self)->async_resolve = v;
}

JNIEXPORT jobject JNICALL Java_pi_AndroidPoint_getVInterface(JNIEnv *env, jobject self) {
    return point_of(env, self)->vinterface;
}

JNIEXPORT void JNICALL Java_pi_AndroidPoint_setVInterface(JNIEnv *env, jobject self, jobject v) {
    set_ref(env, &point_of(env, self)->vinterface, v);
}

JNIEXPORT jboolean JNICALL Java_pi_AndroidPoint_getIsRunning(JNIEnv *env, jobject self) {
    return point_of(env, self)->running;
}

JNIEXPORT void JNICALL Java_pi_AndroidPoint_setIsRunning(JNIEnv *env, jobject self, jboolean v) {
    point_of(env, self)->running = v;
}

/* Only "logDir" is known: start and stop are logged to <logDir>/pi.log. */
JNIEXPORT void JNICALL Java_pi_AndroidPoint_setConfiguration(JNIEnv *env, jobject self, jstring key, jstring value) {
    struct point *p = point_of(env, self);
    const char *k = (*env)->GetStringUTFChars(env, key, NULL);
    const char *v = (*env)->GetStringUTFChars(env, value, NULL);
    if (strcmp(k, "logDir") == 0) {
        snprintf(p->log_dir, sizeof(p->log_dir), "%s", v);
    }
    (*env)->ReleaseStringUTFChars(env, key, k);
    (*env)->ReleaseStringUTFChars(env, value, v);
}

JNIEXPORT jlong JNICALL Java_pi_AndroidPoint_queryStatistics(JNIEnv *env, jobject self, jstring tag, jstring direction) {
    struct point *p = point_of(env, self);
    const char *t = (*env)->GetStringUTFChars(env, tag, NULL);
    const char *d = (*env)->GetStringUTFChars(env, direction, NULL);
    jlong value = 0;
    if (strcmp(t, "proxy") == 0 && strcmp(d, "uplink") == 0) {
        value = __atomic_load_n(&p->uplink, __ATOMIC_SEQ_CST);
    }
    (*env)->ReleaseStringUTFChars(env, tag, t);
    (*env)->ReleaseStringUTFChars(env, direction, d);
    return value;
}

JNIEXPORT void JNICALL Java_pi_AndroidPoint_writeIPPacket(JNIEnv *env, jobject self, jbyteArray packet, jlong length) {
    struct point *p = point_of(env, self);
    if (p->running && length > 0) {
        __atomic_add_fetch(&p->uplink, length, __ATOMIC_SEQ_CST);
    }
}

JNIEXPORT void JNICALL Java_pi_AndroidPoint_startVPN(JNIEnv *env, jobject self, jstring config) {
    struct point *p = point_of(env, self);
    if (p->running) {
        throw_exception(env, "point is already running");
        return;
    }
    if (p->service == NULL) {
        throw_exception(env, "no AndroidVPNService");
        return;
    }
    const char *c = (*env)->GetStringUTFChars(env, config, NULL);
    int valid = c[0] == '{' && strstr(c, "\"outbounds\"") != NULL;
    (*env)->ReleaseStringUTFChars(env, config, c);
    if (!valid) {
        throw_exception(env, "invalid config");
        return;
    }

    jclass serviceClass = (*env)->FindClass(env, "pi/AndroidVPNService");
    jmethodID setup = (*env)->GetMethodID(env, serviceClass, "setup", "(Ljava/lang/String;)J");
    jmethodID protect = (*env)->GetMethodID(env, serviceClass, "vpnProtect", "(J)Z");

    jstring opts = (*env)->NewStringUTF(env, TUN_OPTIONS);
    jlong fd = (*env)->CallLongMethod(env, p->service, setup, opts);
    if ((*env)->ExceptionCheck(env)) return; /* thrown on to the caller of startVPN */
    if (fd < 0) {
        throw_exception(env, "setup failed: no tunnel");
        return;
    }

    int sock = socket(AF_INET, SOCK_STREAM, 0);
    if (sock < 0) {
        throw_exception(env, "socket failed");
        return;
    }
    jboolean ok = (*env)->CallBooleanMethod(env, p->service, protect, (jlong) sock);
    close(sock);
    if ((*env)->ExceptionCheck(env)) return;
    if (!ok) {
        throw_exception(env, "vpnProtect failed");
        return;
    }

    p->tun_fd = fd;
    __atomic_store_n(&p->uplink, 0, __ATOMIC_SEQ_CST);
    p->running = JNI_TRUE;
    core_log(p, "started");
}

JNIEXPORT void JNICALL Java_pi_AndroidPoint_stopVPN(JNIEnv *env, jobject self) {
    struct point *p = point_of(env, self);
    if (!p->running) return;
    p->running = JNI_FALSE;
    p->tun_fd = -1; /* the tunnel belongs to the service, which closes it */
    core_log(p, "stopped");
}
