/*
 * Stand-in for libwelnoren, the app's native private-listening audio engine (not in the tree).
 * It implements the native methods roku/audio/OpenSLES.java declares: remoteAudioStart opens the
 * UDP (RTP) port it is given and reports it, a receiver thread counts the packets that arrive,
 * remoteAudioStop closes the port. It decodes and plays nothing. Events go back through
 * OpenSLES.sendMessage(int,int): -1 open error (value errno), 0 opened (value the port),
 * 1 closed, 2 inactivity, 3 activity; and sendMessage(String,String): ("stream", "rtp/<payload
 * type>") at the first packet, ("packets", "<count>") when the port closes.
 */
#include <jni.h>
#include <errno.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/time.h>
#include <netinet/in.h>
#include <unistd.h>
#include <time.h>

#ifdef __ANDROID__
#define ATTACH_ENV(e) ((JNIEnv **) (e))
#else
#define ATTACH_ENV(e) ((void **) (e))
#endif

#define INACTIVITY_SECONDS 10

static JavaVM *g_vm;
static jclass g_class;
static jmethodID g_send_int;
static jmethodID g_send_str;
static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_t g_thread;
static int g_thread_started;
static volatile int g_running;
static int g_socket = -1;
static int g_port;
static volatile unsigned long g_packets;
static volatile int g_sample_rate = 48000;
static int g_rtcp_port;
static int g_buffer_delay;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) reserved;
    g_vm = vm;
    return JNI_VERSION_1_6;
}

static int bind_callbacks(JNIEnv *env, jclass cls) {
    if (g_class != NULL) {
        return 1;
    }
    g_class = (jclass) (*env)->NewGlobalRef(env, cls);
    g_send_int = (*env)->GetStaticMethodID(env, cls, "sendMessage", "(II)V");
    if (g_send_int == NULL) {
        (*env)->ExceptionClear(env);
    }
    g_send_str = (*env)->GetStaticMethodID(env, cls, "sendMessage", "(Ljava/lang/String;Ljava/lang/String;)V");
    if (g_send_str == NULL) {
        (*env)->ExceptionClear(env);
    }
    return g_class != NULL;
}

static void send_event(JNIEnv *env, int event, int value) {
    if (g_class == NULL || g_send_int == NULL) {
        return;
    }
    (*env)->CallStaticVoidMethod(env, g_class, g_send_int, (jint) event, (jint) value);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

static void send_text(JNIEnv *env, const char *text, const char *extra) {
    if (g_class == NULL || g_send_str == NULL) {
        return;
    }
    jstring jtext = (*env)->NewStringUTF(env, text);
    jstring jextra = (*env)->NewStringUTF(env, extra);
    (*env)->CallStaticVoidMethod(env, g_class, g_send_str, jtext, jextra);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
    (*env)->DeleteLocalRef(env, jtext);
    (*env)->DeleteLocalRef(env, jextra);
}

static void *receive_loop(void *arg) {
    int sock = *(int *) arg;
    JNIEnv *env = NULL;
    unsigned char buffer[2048];
    int active = 0;
    int stream_named = 0;
    time_t last_packet = 0;
    char text[32];

    if ((*g_vm)->AttachCurrentThread(g_vm, ATTACH_ENV(&env), NULL) != JNI_OK) {
        env = NULL;
    }
    while (g_running) {
        ssize_t n = recv(sock, buffer, sizeof(buffer), 0);
        time_t now = time(NULL);
        if (n > 0) {
            g_packets++;
            last_packet = now;
            if (!active) {
                active = 1;
                if (env) send_event(env, 3, 0);
            }
            if (!stream_named) {
                stream_named = 1;
                /* RTP version 2: the payload type is the low 7 bits of the second byte. */
                if (n >= 12 && (buffer[0] >> 6) == 2) {
                    snprintf(text, sizeof(text), "rtp/%d", buffer[1] & 0x7f);
                } else {
                    snprintf(text, sizeof(text), "udp");
                }
                if (env) send_text(env, "stream", text);
            }
        } else if (active && now - last_packet >= INACTIVITY_SECONDS) {
            active = 0;
            if (env) send_event(env, 2, 0);
        }
    }
    close(sock);
    if (env) {
        snprintf(text, sizeof(text), "%lu", g_packets);
        send_text(env, "packets", text);
        send_event(env, 1, 0);
        (*g_vm)->DetachCurrentThread(g_vm);
    }
    return NULL;
}

JNIEXPORT void JNICALL Java_roku_audio_OpenSLES_remoteAudioStart(JNIEnv *env, jclass cls,
        jint rtpPort, jint rtcpPort, jint bufferDelay) {
    struct sockaddr_in address;
    socklen_t length = sizeof(address);
    struct timeval timeout;
    int one = 1;
    int sock;

    bind_callbacks(env, cls);
    pthread_mutex_lock(&g_lock);
    if (g_running) {
        /* Already receiving: the port stays open and is reported again. */
        int port = g_port;
        pthread_mutex_unlock(&g_lock);
        send_event(env, 0, port);
        return;
    }
    g_rtcp_port = rtcpPort;
    g_buffer_delay = bufferDelay;
    sock = socket(AF_INET, SOCK_DGRAM, 0);
    if (sock < 0) {
        int error = errno;
        pthread_mutex_unlock(&g_lock);
        send_event(env, -1, error);
        return;
    }
    setsockopt(sock, SOL_SOCKET, SO_REUSEADDR, &one, sizeof(one));
    memset(&address, 0, sizeof(address));
    address.sin_family = AF_INET;
    address.sin_addr.s_addr = htonl(INADDR_ANY);
    address.sin_port = htons((unsigned short) rtpPort);
    if (bind(sock, (struct sockaddr *) &address, sizeof(address)) != 0
            || getsockname(sock, (struct sockaddr *) &address, &length) != 0) {
        int error = errno;
        close(sock);
        pthread_mutex_unlock(&g_lock);
        send_event(env, -1, error);
        return;
    }
    /* The receiver wakes up twice a second to see whether it has to stop. */
    timeout.tv_sec = 0;
    timeout.tv_usec = 500000;
    setsockopt(sock, SOL_SOCKET, SO_RCVTIMEO, &timeout, sizeof(timeout));
    g_socket = sock;
    g_port = ntohs(address.sin_port);
    g_packets = 0;
    g_running = 1;
    if (pthread_create(&g_thread, NULL, receive_loop, &g_socket) != 0) {
        int error = errno;
        g_running = 0;
        close(sock);
        g_socket = -1;
        pthread_mutex_unlock(&g_lock);
        send_event(env, -1, error);
        return;
    }
    g_thread_started = 1;
    pthread_mutex_unlock(&g_lock);
    send_event(env, 0, g_port);
}

JNIEXPORT void JNICALL Java_roku_audio_OpenSLES_remoteAudioSetConfig(JNIEnv *env, jclass cls, jint hz) {
    (void) env;
    (void) cls;
    if (hz > 0) {
        g_sample_rate = hz;
    }
}

JNIEXPORT void JNICALL Java_roku_audio_OpenSLES_remoteAudioStop(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
    pthread_mutex_lock(&g_lock);
    if (g_thread_started) {
        g_running = 0;
        pthread_join(g_thread, NULL);
        g_thread_started = 0;
        g_socket = -1;
    }
    pthread_mutex_unlock(&g_lock);
}
