/*
 * Stand-in for libmain.so, the vendor library's JNI part that VPNManager loads
 * (System.loadLibrary("main")). N_Socket creates a TCP socket for the host's address family and
 * returns its fd, or -1 when the host does not resolve; the caller may protect it from the VPN
 * before use (VPNManager.pingInTunnel). N_Ping connects that socket to host:port, closes it, and
 * returns the connect time in ms as a decimal string, or "-1" on failure or after 5 s.
 * N_Setup does nothing.
 */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <netdb.h>
#include <poll.h>
#include <stdio.h>
#include <string.h>
#include <time.h>
#include <unistd.h>
#include <sys/socket.h>

#define CONNECT_TIMEOUT_MS 5000

static struct addrinfo *resolve(JNIEnv *env, jstring host, jint port) {
    char service[16];
    struct addrinfo hints, *res = NULL;
    memset(&hints, 0, sizeof(hints));
    hints.ai_family = AF_UNSPEC;
    hints.ai_socktype = SOCK_STREAM;
    snprintf(service, sizeof(service), "%d", (int) port);
    const char *h = (*env)->GetStringUTFChars(env, host, NULL);
    int rc = getaddrinfo(h, service, &hints, &res);
    (*env)->ReleaseStringUTFChars(env, host, h);
    return rc == 0 ? res : NULL;
}

static long long now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (long long) ts.tv_sec * 1000 + ts.tv_nsec / 1000000;
}

JNIEXPORT jint JNICALL Java_com_wellanex_xvpn_vpn_VPNManager_N_1Socket(JNIEnv *env, jclass cls, jstring host, jint port) {
    struct addrinfo *res = resolve(env, host, port);
    if (res == NULL) return -1;
    int fd = socket(res->ai_family, SOCK_STREAM, 0);
    freeaddrinfo(res);
    return fd < 0 ? -1 : fd;
}

JNIEXPORT jstring JNICALL Java_com_wellanex_xvpn_vpn_VPNManager_N_1Ping(JNIEnv *env, jclass cls, jstring host, jint port, jint fd) {
    long long rtt = -1;
    struct addrinfo *res = resolve(env, host, port);
    if (res != NULL) {
        long long start = now_ms();
        fcntl(fd, F_SETFL, fcntl(fd, F_GETFL, 0) | O_NONBLOCK);
        int rc = connect(fd, res->ai_addr, res->ai_addrlen);
        if (rc == 0) {
            rtt = now_ms() - start;
        } else if (errno == EINPROGRESS) {
            struct pollfd pfd = {fd, POLLOUT, 0};
            int err = 0;
            socklen_t len = sizeof(err);
            if (poll(&pfd, 1, CONNECT_TIMEOUT_MS) == 1
                && getsockopt(fd, SOL_SOCKET, SO_ERROR, &err, &len) == 0 && err == 0) {
                rtt = now_ms() - start;
            }
        }
        freeaddrinfo(res);
    }
    close(fd);
    char out[24];
    snprintf(out, sizeof(out), "%lld", rtt);
    return (*env)->NewStringUTF(env, out);
}

JNIEXPORT void JNICALL Java_com_wellanex_xvpn_vpn_VPNManager_N_1Setup(JNIEnv *env, jclass cls) {
}
