/*
 * Stand-in for the Xray-core executable that the origin core runs as
 * <nativeLibraryDir>/libxray.so (XrayController, MeasureXrayLauncher): no arguments, the JSON
 * config on stdin, cwd = filesDir. It reads the config's "inbounds" and
 *  - for each "socks" inbound listens on listen:port (no auth) and relays SOCKS5 CONNECTs
 *    straight to the target (no outbound protocol is spoken; UDP ASSOCIATE is refused);
 *  - for the "dokodemo-door" inbound whose tag is the "api" section's tag serves Xray's gRPC API
 *    over plaintext HTTP/2: StatsService/GetSysStats and StatsService/QueryStats (counters
 *    "inbound>>>TAG>>>traffic>>>uplink|downlink" and "outbound>>>TAG>>>traffic>>>...", the
 *    outbound chosen by the routing rule whose inboundTag names the inbound, else the first
 *    outbound); every other method answers UNIMPLEMENTED.
 * It prints "... started" once it listens, exits 1 on a bad config or a port in use, and exits
 * when its parent process is gone. Build: gcc -O2 -o libxray.so xray.c -lpthread
 */
#include <errno.h>
#include <fcntl.h>
#include <netdb.h>
#include <poll.h>
#include <pthread.h>
#include <signal.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>
#include <arpa/inet.h>
#include <netinet/in.h>
#include <netinet/tcp.h>
#include <sys/socket.h>

/* ---------- JSON (just enough to read the config) ---------- */

enum { J_NULL, J_BOOL, J_NUM, J_STR, J_ARR, J_OBJ };
typedef struct J {
    int type, n;
    double num;
    char *str;
    char **keys;
    struct J **vals;
} J;

static const char *jp;

static void jws(void) { while (*jp == ' ' || *jp == '\t' || *jp == '\n' || *jp == '\r') jp++; }

static char *jstring(void) {
    size_t cap = 64, len = 0;
    char *s = malloc(cap);
    jp++;
    while (*jp && *jp != '"') {
        unsigned c = (unsigned char) *jp++;
        if (c == '\\') {
            c = (unsigned char) *jp++;
            if (c == 'n') c = '\n'; else if (c == 't') c = '\t'; else if (c == 'r') c = '\r';
            else if (c == 'b') c = '\b'; else if (c == 'f') c = '\f';
            else if (c == 'u') {
                unsigned v = 0;
                for (int i = 0; i < 4 && *jp; i++) {
                    char h = *jp++;
                    v = v * 16 + (h <= '9' ? h - '0' : (h | 32) - 'a' + 10);
                }
                if (len + 4 >= cap) s = realloc(s, cap *= 2);
                if (v < 0x80) s[len++] = (char) v;
                else if (v < 0x800) { s[len++] = (char) (0xC0 | v >> 6); s[len++] = (char) (0x80 | (v & 63)); }
                else { s[len++] = (char) (0xE0 | v >> 12); s[len++] = (char) (0x80 | ((v >> 6) & 63)); s[len++] = (char) (0x80 | (v & 63)); }
                continue;
            }
        }
        if (len + 4 >= cap) s = realloc(s, cap *= 2);
        s[len++] = (char) c;
    }
    if (*jp != '"') { free(s); return NULL; }
    jp++;
    s[len] = 0;
    return s;
}

static J *jvalue(void) {
    jws();
    J *v = calloc(1, sizeof(J));
    if (*jp == '{' || *jp == '[') {
        char close = *jp == '{' ? '}' : ']';
        v->type = *jp == '{' ? J_OBJ : J_ARR;
        jp++;
        jws();
        if (*jp == close) { jp++; return v; }
        for (;;) {
            char *key = NULL;
            if (v->type == J_OBJ) {
                jws();
                if (*jp != '"' || !(key = jstring())) return NULL;
                jws();
                if (*jp++ != ':') return NULL;
            }
            J *item = jvalue();
            if (!item) return NULL;
            v->keys = realloc(v->keys, sizeof(char *) * (v->n + 1));
            v->vals = realloc(v->vals, sizeof(J *) * (v->n + 1));
            v->keys[v->n] = key;
            v->vals[v->n++] = item;
            jws();
            if (*jp == ',') { jp++; continue; }
            if (*jp++ != close) return NULL;
            return v;
        }
    }
    if (*jp == '"') { v->type = J_STR; return (v->str = jstring()) ? v : NULL; }
    if (!strncmp(jp, "true", 4)) { v->type = J_BOOL; v->num = 1; jp += 4; return v; }
    if (!strncmp(jp, "false", 5)) { v->type = J_BOOL; jp += 5; return v; }
    if (!strncmp(jp, "null", 4)) { jp += 4; return v; }
    char *end;
    v->num = strtod(jp, &end);
    if (end == jp) return NULL;
    v->type = J_NUM;
    jp = end;
    return v;
}

static J *jget(J *o, const char *key) {
    if (!o || o->type != J_OBJ) return NULL;
    for (int i = 0; i < o->n; i++) if (!strcmp(o->keys[i], key)) return o->vals[i];
    return NULL;
}

static const char *jstr(J *o, const char *key, const char *def) {
    J *v = jget(o, key);
    return v && v->type == J_STR ? v->str : def;
}

/* ---------- counters ---------- */

#define MAX_COUNTERS 512
static struct { char name[160]; long long value; } counters[MAX_COUNTERS];
static int counter_count;
static pthread_mutex_t counter_lock = PTHREAD_MUTEX_INITIALIZER;
static long long sessions_opened, sessions_closed;
static int live_threads;
static time_t started_at;

static long long *counter(const char *kind, const char *tag, const char *dir) {
    char name[160];
    snprintf(name, sizeof(name), "%s>>>%s>>>traffic>>>%s", kind, tag, dir);
    pthread_mutex_lock(&counter_lock);
    long long *out = NULL;
    for (int i = 0; i < counter_count && !out; i++) if (!strcmp(counters[i].name, name)) out = &counters[i].value;
    if (!out && counter_count < MAX_COUNTERS) {
        snprintf(counters[counter_count].name, sizeof(name), "%s", name);
        out = &counters[counter_count++].value;
    }
    pthread_mutex_unlock(&counter_lock);
    return out;
}

static void count_add(long long *c, long long n) { if (c) __sync_fetch_and_add(c, n); }

/* ---------- I/O helpers ---------- */

static int read_full(int fd, void *buf, size_t n) {
    size_t got = 0;
    while (got < n) {
        ssize_t r = read(fd, (char *) buf + got, n - got);
        if (r < 0 && errno == EINTR) continue;
        if (r <= 0) return -1;
        got += (size_t) r;
    }
    return 0;
}

static int write_full(int fd, const void *buf, size_t n) {
    size_t done = 0;
    while (done < n) {
        ssize_t w = write(fd, (const char *) buf + done, n - done);
        if (w < 0 && errno == EINTR) continue;
        if (w <= 0) return -1;
        done += (size_t) w;
    }
    return 0;
}

typedef struct {
    int fd;
    long long *in_up, *in_down, *out_up, *out_down;
} Session;

static void session_end(Session *s) {
    close(s->fd);
    free(s);
    __sync_fetch_and_add(&sessions_closed, 1);
    __sync_fetch_and_sub(&live_threads, 1);
}

/* ---------- SOCKS5 ---------- */

static int connect_target(const char *host, int port) {
    char service[8];
    struct addrinfo hints = {0}, *res, *ai;
    hints.ai_family = AF_UNSPEC;
    hints.ai_socktype = SOCK_STREAM;
    snprintf(service, sizeof(service), "%d", port);
    if (getaddrinfo(host, service, &hints, &res) != 0) return -1;
    int fd = -1;
    for (ai = res; ai && fd < 0; ai = ai->ai_next) {
        fd = socket(ai->ai_family, SOCK_STREAM, 0);
        if (fd < 0) continue;
        fcntl(fd, F_SETFL, O_NONBLOCK);
        int rc = connect(fd, ai->ai_addr, ai->ai_addrlen);
        if (rc < 0 && errno == EINPROGRESS) {
            struct pollfd p = {fd, POLLOUT, 0};
            int err = 0;
            socklen_t len = sizeof(err);
            rc = poll(&p, 1, 10000) == 1 && getsockopt(fd, SOL_SOCKET, SO_ERROR, &err, &len) == 0 && err == 0 ? 0 : -1;
        }
        if (rc < 0) { close(fd); fd = -1; continue; }
        fcntl(fd, F_SETFL, 0);
    }
    freeaddrinfo(res);
    return fd;
}

static void *socks_session(void *arg) {
    Session *s = arg;
    unsigned char b[300], reply[10] = {5, 0, 0, 1, 0, 0, 0, 0, 0, 0};
    char host[256];
    int target = -1;
    if (read_full(s->fd, b, 2) || b[0] != 5 || read_full(s->fd, b + 2, b[1])) goto done;
    if (write_full(s->fd, "\x05\x00", 2) || read_full(s->fd, b, 4) || b[0] != 5) goto done;
    if (b[3] == 1) {
        if (read_full(s->fd, b + 4, 4)) goto done;
        inet_ntop(AF_INET, b + 4, host, sizeof(host));
    } else if (b[3] == 4) {
        if (read_full(s->fd, b + 4, 16)) goto done;
        inet_ntop(AF_INET6, b + 4, host, sizeof(host));
    } else if (b[3] == 3) {
        if (read_full(s->fd, b + 4, 1) || read_full(s->fd, host, b[4])) goto done;
        host[b[4]] = 0;
    } else goto done;
    if (read_full(s->fd, b + 20, 2)) goto done;
    if (b[1] != 1) {
        reply[1] = 7; /* command not supported */
        write_full(s->fd, reply, sizeof(reply));
        goto done;
    }
    target = connect_target(host, b[20] << 8 | b[21]);
    reply[1] = target < 0 ? 5 : 0;
    if (write_full(s->fd, reply, sizeof(reply)) || target < 0) goto done;

    struct pollfd p[2] = {{s->fd, POLLIN, 0}, {target, POLLIN, 0}};
    char buf[32768];
    int open_dirs = 2;
    while (open_dirs > 0 && poll(p, 2, -1) > 0) {
        for (int i = 0; i < 2; i++) {
            if (!(p[i].revents & (POLLIN | POLLHUP | POLLERR))) continue;
            ssize_t n = read(p[i].fd, buf, sizeof(buf));
            int other = i == 0 ? target : s->fd;
            if (n <= 0) {
                if (n < 0 && errno != ECONNRESET) { open_dirs = 0; break; }
                shutdown(other, SHUT_WR);
                p[i].fd = -1;
                open_dirs--;
                continue;
            }
            if (write_full(other, buf, (size_t) n)) { open_dirs = 0; break; }
            count_add(i == 0 ? s->in_up : s->in_down, n);
            count_add(i == 0 ? s->out_up : s->out_down, n);
        }
    }
done:
    if (target >= 0) close(target);
    session_end(s);
    return NULL;
}

/* ---------- gRPC over h2c (HPACK without Huffman; grpc-java's OkHttp transport sends none) ---------- */

static const char *STATIC_NAMES[62] = {"",
    ":authority", ":method", ":method", ":path", ":path", ":scheme", ":scheme", ":status", ":status",
    ":status", ":status", ":status", ":status", ":status", "accept-charset", "accept-encoding",
    "accept-language", "accept-ranges", "accept", "access-control-allow-origin", "age", "allow",
    "authorization", "cache-control", "content-disposition", "content-encoding", "content-language",
    "content-length", "content-location", "content-range", "content-type", "cookie", "date", "etag",
    "expect", "expires", "from", "host", "if-match", "if-modified-since", "if-none-match", "if-range",
    "if-unmodified-since", "last-modified", "link", "location", "max-forwards", "proxy-authenticate",
    "proxy-authorization", "range", "referer", "refresh", "retry-after", "server", "set-cookie",
    "strict-transport-security", "transfer-encoding", "user-agent", "vary", "via", "www-authenticate"};

typedef struct {
    char *name[128], *value[128]; /* newest first */
    int count;
    size_t size, max;
    int broken; /* a Huffman string was seen: the table can no longer be followed */
} HTable;

static void ht_evict(HTable *t, size_t need) {
    while (t->count > 0 && t->size + need > t->max) {
        t->count--;
        t->size -= strlen(t->name[t->count]) + strlen(t->value[t->count]) + 32;
        free(t->name[t->count]);
        free(t->value[t->count]);
    }
}

static void ht_add(HTable *t, const char *name, const char *value) {
    size_t need = strlen(name) + strlen(value) + 32;
    ht_evict(t, need);
    if (need > t->max || t->count == 128) return;
    memmove(t->name + 1, t->name, sizeof(char *) * t->count);
    memmove(t->value + 1, t->value, sizeof(char *) * t->count);
    t->name[0] = strdup(name);
    t->value[0] = strdup(value);
    t->count++;
    t->size += need;
}

static int hp_int(const uint8_t **p, const uint8_t *end, int bits, uint64_t *out) {
    if (*p >= end) return -1;
    uint64_t max = (1u << bits) - 1, v = **p & max;
    (*p)++;
    if (v == max) {
        int shift = 0;
        uint8_t c;
        do {
            if (*p >= end || shift > 56) return -1;
            c = *(*p)++;
            v += (uint64_t) (c & 127) << shift;
            shift += 7;
        } while (c & 128);
    }
    *out = v;
    return 0;
}

static char *hp_str(HTable *t, const uint8_t **p, const uint8_t *end) {
    if (*p >= end) return NULL;
    int huff = **p & 128;
    uint64_t len;
    if (hp_int(p, end, 7, &len) || len > (uint64_t) (end - *p)) return NULL;
    char *s = malloc(len + 1);
    memcpy(s, *p, len);
    s[len] = 0;
    *p += len;
    if (huff) t->broken = 1;
    return s;
}

/* Decodes one header block; returns the :path (malloc'd) or NULL. */
static char *hp_path(HTable *t, const uint8_t *p, const uint8_t *end) {
    char *path = NULL;
    while (p < end && !t->broken) {
        uint8_t c = *p;
        uint64_t idx;
        char *name = NULL, *value = NULL;
        if (c & 128) {
            if (hp_int(&p, end, 7, &idx)) break;
            if (idx == 4) name = strdup(":path"), value = strdup("/");
            else if (idx > 61 && idx - 62 < (uint64_t) t->count)
                name = strdup(t->name[idx - 62]), value = strdup(t->value[idx - 62]);
        } else if ((c & 224) == 32) {
            if (hp_int(&p, end, 5, &idx)) break;
            t->max = idx;
            ht_evict(t, 0);
            continue;
        } else {
            int bits = (c & 192) == 64 ? 6 : 4;
            if (hp_int(&p, end, bits, &idx)) break;
            if (idx == 0) name = hp_str(t, &p, end);
            else if (idx <= 61) name = strdup(STATIC_NAMES[idx]);
            else if (idx - 62 < (uint64_t) t->count) name = strdup(t->name[idx - 62]);
            value = hp_str(t, &p, end);
            if (!name || !value) { free(name); free(value); t->broken = 1; break; }
            if (bits == 6) ht_add(t, name, value);
        }
        if (name && value && !strcmp(name, ":path")) { free(path); path = strdup(value); }
        free(name);
        free(value);
    }
    return path;
}

static void put_varint(uint8_t **o, uint64_t v) {
    while (v >= 128) { *(*o)++ = (uint8_t) (v | 128); v >>= 7; }
    *(*o)++ = (uint8_t) v;
}

static int get_varint(const uint8_t **p, const uint8_t *end, uint64_t *v) {
    *v = 0;
    for (int shift = 0; *p < end && shift < 64; shift += 7) {
        uint8_t c = *(*p)++;
        *v |= (uint64_t) (c & 127) << shift;
        if (!(c & 128)) return 0;
    }
    return -1;
}

static int h2_frame(int fd, int type, int flags, uint32_t stream, const void *payload, size_t len) {
    uint8_t h[9] = {(uint8_t) (len >> 16), (uint8_t) (len >> 8), (uint8_t) len, (uint8_t) type, (uint8_t) flags,
                    (uint8_t) (stream >> 24 & 127), (uint8_t) (stream >> 16), (uint8_t) (stream >> 8), (uint8_t) stream};
    return write_full(fd, h, 9) || (len && write_full(fd, payload, len)) ? -1 : 0;
}

static size_t hp_literal(uint8_t *o, const char *name, const char *value) {
    size_t n = strlen(name), v = strlen(value);
    o[0] = 0;
    o[1] = (uint8_t) n; /* names and values here are shorter than 127 */
    memcpy(o + 2, name, n);
    o[2 + n] = (uint8_t) v;
    memcpy(o + 3 + n, value, v);
    return 3 + n + v;
}

/* Answers one unary call: status 0 with the message, or a trailers-only UNIMPLEMENTED. */
static int grpc_reply(int fd, uint32_t stream, const uint8_t *msg, size_t len, int ok) {
    uint8_t h[128], *o = h;
    *o++ = 0x88; /* :status 200 */
    o += hp_literal(o, "content-type", "application/grpc");
    if (!ok) {
        o += hp_literal(o, "grpc-status", "12");
        return h2_frame(fd, 1, 5, stream, h, (size_t) (o - h));
    }
    if (h2_frame(fd, 1, 4, stream, h, (size_t) (o - h))) return -1;
    uint8_t *data = malloc(len + 5);
    data[0] = 0;
    data[1] = (uint8_t) (len >> 24); data[2] = (uint8_t) (len >> 16); data[3] = (uint8_t) (len >> 8); data[4] = (uint8_t) len;
    memcpy(data + 5, msg, len);
    int rc = h2_frame(fd, 0, 0, stream, data, len + 5);
    free(data);
    o = h;
    o += hp_literal(o, "grpc-status", "0");
    return rc || h2_frame(fd, 1, 5, stream, h, (size_t) (o - h));
}

static size_t sys_stats(uint8_t *out) {
    long pages = 0, resident = 0;
    FILE *f = fopen("/proc/self/statm", "r");
    if (f) { if (fscanf(f, "%ld %ld", &pages, &resident) != 2) pages = resident = 0; fclose(f); }
    long page = sysconf(_SC_PAGESIZE);
    uint64_t v[10] = {(uint64_t) live_threads, 0, (uint64_t) (resident * page), (uint64_t) (resident * page),
                      (uint64_t) (pages * page), (uint64_t) sessions_opened, (uint64_t) sessions_closed,
                      (uint64_t) (sessions_opened - sessions_closed), 0, (uint64_t) (time(NULL) - started_at)};
    uint8_t *o = out;
    for (int i = 0; i < 10; i++) {
        if (!v[i]) continue;
        *o++ = (uint8_t) ((i + 1) << 3);
        put_varint(&o, v[i]);
    }
    return (size_t) (o - out);
}

static uint8_t *query_stats(const uint8_t *req, size_t len, size_t *out_len) {
    char pattern[256] = "";
    uint64_t key, v, reset = 0;
    const uint8_t *p = req, *end = req + len;
    while (p < end && !get_varint(&p, end, &key)) {
        if ((key & 7) == 0) { if (get_varint(&p, end, &v)) break; if (key >> 3 == 2) reset = v; }
        else if ((key & 7) == 2) {
            if (get_varint(&p, end, &v) || v > (uint64_t) (end - p)) break;
            if (key >> 3 == 1 && v < sizeof(pattern)) { memcpy(pattern, p, v); pattern[v] = 0; }
            p += v;
        } else if ((key & 7) == 1) p += 8;
        else if ((key & 7) == 5) p += 4;
        else break;
    }
    uint8_t *out = malloc(MAX_COUNTERS * 180), *o = out;
    pthread_mutex_lock(&counter_lock);
    for (int i = 0; i < counter_count; i++) {
        if (!strstr(counters[i].name, pattern)) continue;
        long long value = reset ? __sync_lock_test_and_set(&counters[i].value, 0) : counters[i].value;
        size_t n = strlen(counters[i].name);
        uint8_t stat[200], *s = stat;
        *s++ = 0x0a;
        put_varint(&s, n);
        memcpy(s, counters[i].name, n);
        s += n;
        *s++ = 0x10;
        put_varint(&s, (uint64_t) value);
        *o++ = 0x0a;
        put_varint(&o, (uint64_t) (s - stat));
        memcpy(o, stat, (size_t) (s - stat));
        o += s - stat;
    }
    pthread_mutex_unlock(&counter_lock);
    *out_len = (size_t) (o - out);
    return out;
}

#define MAX_STREAMS 32
typedef struct { uint32_t id; char *path; uint8_t *body; size_t len; } Stream;

static int grpc_call(int fd, Stream *st) {
    const uint8_t *msg = st->len >= 5 ? st->body + 5 : (const uint8_t *) "";
    size_t msg_len = st->len >= 5 ? st->len - 5 : 0;
    /* With no readable path (Huffman), the two calls the app makes differ by their body. */
    int sys = st->path ? strstr(st->path, "StatsService/GetSysStats") != NULL : msg_len == 0;
    int query = st->path ? strstr(st->path, "StatsService/QueryStats") != NULL : msg_len > 0;
    if (sys) {
        uint8_t out[128];
        return grpc_reply(fd, st->id, out, sys_stats(out), 1);
    }
    if (query) {
        size_t n;
        uint8_t *out = query_stats(msg, msg_len, &n);
        int rc = grpc_reply(fd, st->id, out, n, 1);
        free(out);
        return rc;
    }
    return grpc_reply(fd, st->id, NULL, 0, 0);
}

static void *grpc_session(void *arg) {
    Session *s = arg;
    HTable table = {.max = 4096};
    Stream streams[MAX_STREAMS] = {{0}};
    uint8_t h[9], preface[24];
    uint8_t *payload = NULL;
    if (read_full(s->fd, preface, 24) || memcmp(preface, "PRI * HTTP/2.0", 14)) goto done;
    if (h2_frame(s->fd, 4, 0, 0, NULL, 0)) goto done;
    while (!read_full(s->fd, h, 9)) {
        size_t len = (size_t) h[0] << 16 | h[1] << 8 | h[2];
        int type = h[3], flags = h[4];
        uint32_t id = (uint32_t) (h[5] & 127) << 24 | h[6] << 16 | h[7] << 8 | h[8];
        payload = realloc(payload, len + 1);
        if (read_full(s->fd, payload, len)) break;
        const uint8_t *p = payload, *end = payload + len;
        if ((type == 0 || type == 1) && (flags & 8)) { if (len == 0 || p[0] >= len) break; end -= p[0]; p++; }
        if (type == 1 && (flags & 32)) p += 5;
        Stream *st = NULL;
        for (int i = 0; i < MAX_STREAMS && id; i++) if (streams[i].id == id) st = &streams[i];
        if (type == 1 || type == 9) { /* HEADERS, CONTINUATION: a call's block fits in one frame */
            for (int i = 0; i < MAX_STREAMS && !st; i++) if (!streams[i].id) { st = &streams[i]; st->id = id; }
            char *path = p <= end ? hp_path(&table, p, end) : NULL;
            if (st && path) { free(st->path); st->path = path; } else free(path);
        } else if (type == 0) {
            if (len) {
                uint8_t w[4] = {(uint8_t) (len >> 24), (uint8_t) (len >> 16), (uint8_t) (len >> 8), (uint8_t) len};
                if (h2_frame(s->fd, 8, 0, 0, w, 4)) break;
            }
            if (st && p <= end) {
                st->body = realloc(st->body, st->len + (size_t) (end - p) + 1);
                memcpy(st->body + st->len, p, (size_t) (end - p));
                st->len += (size_t) (end - p);
            }
        } else if (type == 4 && !(flags & 1)) {
            if (h2_frame(s->fd, 4, 1, 0, NULL, 0)) break;
        } else if (type == 6 && !(flags & 1) && len == 8) {
            if (h2_frame(s->fd, 6, 1, 0, payload, 8)) break;
        } else if (type == 7) {
            break;
        }
        if (st && ((type == 0 || type == 1) && (flags & 1))) {
            if (grpc_call(s->fd, st)) break;
        }
        if (st && ((type == 3) || ((type == 0 || type == 1) && (flags & 1)))) {
            free(st->path);
            free(st->body);
            memset(st, 0, sizeof(*st));
        }
    }
done:
    for (int i = 0; i < MAX_STREAMS; i++) { free(streams[i].path); free(streams[i].body); }
    for (int i = 0; i < table.count; i++) { free(table.name[i]); free(table.value[i]); }
    free(payload);
    session_end(s);
    return NULL;
}

/* ---------- listeners ---------- */

typedef struct {
    int fd;
    void *(*handler)(void *);
    long long *in_up, *in_down, *out_up, *out_down;
} Listener;

static void *accept_loop(void *arg) {
    Listener *l = arg;
    for (;;) {
        int c = accept(l->fd, NULL, NULL);
        if (c < 0) { if (errno == EINTR || errno == ECONNABORTED || errno == EMFILE) { usleep(10000); continue; } break; }
        int one = 1;
        setsockopt(c, IPPROTO_TCP, TCP_NODELAY, &one, sizeof(one));
        Session *s = malloc(sizeof(Session));
        *s = (Session) {c, l->in_up, l->in_down, l->out_up, l->out_down};
        __sync_fetch_and_add(&sessions_opened, 1);
        __sync_fetch_and_add(&live_threads, 1);
        pthread_t t;
        if (pthread_create(&t, NULL, l->handler, s) != 0) { session_end(s); continue; }
        pthread_detach(t);
    }
    return NULL;
}

static int listen_on(const char *addr, int port) {
    char service[8];
    struct addrinfo hints = {0}, *res;
    hints.ai_socktype = SOCK_STREAM;
    hints.ai_flags = AI_PASSIVE | AI_NUMERICHOST;
    snprintf(service, sizeof(service), "%d", port);
    if (getaddrinfo(addr, service, &hints, &res) != 0) return -1;
    int fd = socket(res->ai_family, SOCK_STREAM, 0), one = 1;
    setsockopt(fd, SOL_SOCKET, SO_REUSEADDR, &one, sizeof(one));
    if (fd < 0 || bind(fd, res->ai_addr, res->ai_addrlen) || listen(fd, 128)) {
        if (fd >= 0) close(fd);
        fd = -1;
    }
    freeaddrinfo(res);
    return fd;
}

/* The outbound the routing sends an inbound's traffic to. */
static const char *route(J *root, const char *in_tag) {
    J *rules = jget(jget(root, "routing"), "rules");
    for (int i = 0; rules && rules->type == J_ARR && i < rules->n; i++) {
        J *tags = jget(rules->vals[i], "inboundTag");
        for (int k = 0; tags && tags->type == J_ARR && k < tags->n; k++)
            if (tags->vals[k]->type == J_STR && !strcmp(tags->vals[k]->str, in_tag))
                return jstr(rules->vals[i], "outboundTag", "");
    }
    J *outs = jget(root, "outbounds");
    return outs && outs->type == J_ARR && outs->n > 0 ? jstr(outs->vals[0], "tag", "") : "";
}

int main(void) {
    setvbuf(stdout, NULL, _IOLBF, 0);
    signal(SIGPIPE, SIG_IGN);
    started_at = time(NULL);
    pid_t parent = getppid();

    size_t cap = 65536, len = 0;
    char *text = malloc(cap);
    ssize_t n;
    while ((n = read(0, text + len, cap - len - 1)) > 0) if ((len += (size_t) n) + 1 >= cap) text = realloc(text, cap *= 2);
    text[len] = 0;
    jp = text;
    J *root = jvalue();
    if (!root || root->type != J_OBJ) {
        printf("Failed to start: invalid config (stand-in reads JSON on stdin)\n");
        return 1;
    }
    const char *api_tag = jstr(jget(root, "api"), "tag", NULL);
    J *inbounds = jget(root, "inbounds");
    int listening = 0;
    for (int i = 0; inbounds && inbounds->type == J_ARR && i < inbounds->n; i++) {
        J *in = inbounds->vals[i];
        const char *protocol = jstr(in, "protocol", ""), *tag = jstr(in, "tag", "");
        J *port = jget(in, "port");
        int is_socks = !strcmp(protocol, "socks");
        int is_api = api_tag && !strcmp(protocol, "dokodemo-door") && !strcmp(tag, api_tag);
        if (!is_socks && !is_api) {
            printf("[Warning] stand-in: inbound %s (%s) ignored\n", tag, protocol);
            continue;
        }
        if (!port || port->type != J_NUM) { printf("Failed to start: inbound %s has no port\n", tag); return 1; }
        const char *addr = jstr(in, "listen", "0.0.0.0");
        Listener *l = calloc(1, sizeof(Listener));
        l->fd = listen_on(addr, (int) port->num);
        if (l->fd < 0) {
            printf("Failed to start: listen tcp %s:%d: %s\n", addr, (int) port->num, strerror(errno));
            return 1;
        }
        l->handler = is_socks ? socks_session : grpc_session;
        if (is_socks) {
            const char *out = route(root, tag);
            l->in_up = counter("inbound", tag, "uplink");
            l->in_down = counter("inbound", tag, "downlink");
            l->out_up = counter("outbound", out, "uplink");
            l->out_down = counter("outbound", out, "downlink");
        }
        pthread_t t;
        pthread_create(&t, NULL, accept_loop, l);
        pthread_detach(t);
        __sync_fetch_and_add(&live_threads, 1);
        printf("[Info] stand-in: %s inbound %s listening on %s:%d\n", protocol, tag, addr, (int) port->num);
        listening++;
    }
    printf("Xray stand-in started (%d listeners)\n", listening);
    while (getppid() == parent) sleep(1);
    return 0;
}
