/*
 * Stand-in for libhev-socks5-tunnel.so, the JNI library TProxyService loads
 * (System.loadLibrary("hev-socks5-tunnel")); its natives are static methods of
 * pro.jc.core.origin.service.TProxyService (@JvmStatic in the companion).
 * TProxyStartService(configPath, fd) records the config path and the TUN fd and starts a thread
 * that reads packets from the fd and counts them (they are not forwarded to the SOCKS server the
 * config names); it does nothing when the config file can't be read. TProxyStopService stops
 * that thread. TProxyGetStats returns {tx_packets, tx_bytes, rx_packets, rx_bytes} as hev does,
 * or null when the tunnel is not running. The fd stays the caller's: it is never closed here.
 */
#include <jni.h>
#include <poll.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_t reader;
static volatile int running;
static int tun_fd = -1;
static char config_path[4096];
static long long tx_packets, tx_bytes, rx_packets, rx_bytes;

static void *read_tun(void *arg) {
    char buf[65536];
    while (running) {
        struct pollfd pfd = {tun_fd, POLLIN, 0};
        int rc = poll(&pfd, 1, 200);
        if (rc < 0 || (rc > 0 && (pfd.revents & (POLLNVAL | POLLERR)))) break;
        if (rc == 0) continue;
        ssize_t n = read(tun_fd, buf, sizeof(buf));
        if (n <= 0) break;
        __sync_fetch_and_add(&tx_packets, 1);
        __sync_fetch_and_add(&tx_bytes, n);
    }
    return NULL;
}

static void stop_locked(void) {
    if (!running) return;
    running = 0;
    pthread_join(reader, NULL);
    tun_fd = -1;
}

JNIEXPORT void JNICALL Java_pro_jc_core_origin_service_TProxyService_TProxyStartService(
        JNIEnv *env, jclass cls, jstring path, jint fd) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    pthread_mutex_lock(&lock);
    stop_locked();
    snprintf(config_path, sizeof(config_path), "%s", p);
    FILE *f = fopen(config_path, "r");
    if (f == NULL) {
        fprintf(stderr, "hev stand-in: cannot read config %s\n", config_path);
    } else {
        fclose(f);
        tun_fd = fd;
        tx_packets = tx_bytes = rx_packets = rx_bytes = 0;
        running = 1;
        if (pthread_create(&reader, NULL, read_tun, NULL) != 0) {
            running = 0;
            tun_fd = -1;
        }
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, path, p);
}

JNIEXPORT void JNICALL Java_pro_jc_core_origin_service_TProxyService_TProxyStopService(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    stop_locked();
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jlongArray JNICALL Java_pro_jc_core_origin_service_TProxyService_TProxyGetStats(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    jlongArray out = NULL;
    if (running) {
        jlong v[4] = {tx_packets, tx_bytes, rx_packets, rx_bytes};
        out = (*env)->NewLongArray(env, 4);
        if (out != NULL) (*env)->SetLongArrayRegion(env, out, 0, 4, v);
    }
    pthread_mutex_unlock(&lock);
    return out;
}
