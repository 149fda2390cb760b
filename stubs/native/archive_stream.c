/*
 * Stand-in for the project's native library archive_stream (its source is not in the project):
 * the JNI functions of com/sydedex/elroro/jni/Archive.kt that the streamed-archive reader calls,
 * handed on to Debian's libarchive. The archive is read through ArchiveStreamBridge.read; one
 * archive is open per process, and its image members, in name order, are its pages.
 */
#include <jni.h>
#include <archive.h>
#include <archive_entry.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static jobject bridge;
static jlong total;
static char **pages;
static int count, encrypted, tar;
static char *password;

struct reader {
    JNIEnv *env;
    jmethodID read;
    jbyteArray buf;
    jlong pos;
    char data[65536];
};

static la_ssize_t read_cb(struct archive *a, void *p, const void **out) {
    struct reader *r = p;
    jint n = (*r->env)->CallIntMethod(r->env, bridge, r->read, r->pos, r->buf, 0, (jint) sizeof r->data);
    if ((*r->env)->ExceptionCheck(r->env) || n < 0) return -1;
    (*r->env)->GetByteArrayRegion(r->env, r->buf, 0, n, (jbyte *) r->data);
    r->pos += n;
    *out = r->data;
    return n;
}

static la_int64_t seek_cb(struct archive *a, void *p, la_int64_t offset, int whence) {
    struct reader *r = p;
    r->pos = whence == SEEK_SET ? offset : whence == SEEK_CUR ? r->pos + offset : total + offset;
    return r->pos;
}

static la_int64_t skip_cb(struct archive *a, void *p, la_int64_t request) {
    struct reader *r = p;
    if (request > total - r->pos) request = total - r->pos;
    r->pos += request;
    return request;
}

/* Opens a libarchive reader over the bridge from the start; NULL when it is no archive. */
static struct archive *open_reader(JNIEnv *env, struct reader *r) {
    r->env = env;
    r->pos = 0;
    r->read = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, bridge), "read", "(J[BII)I");
    r->buf = (*env)->NewByteArray(env, sizeof r->data);
    struct archive *a = archive_read_new();
    archive_read_support_filter_all(a);
    archive_read_support_format_all(a);
    if (password) archive_read_add_passphrase(a, password);
    archive_read_set_callback_data(a, r);
    archive_read_set_read_callback(a, read_cb);
    archive_read_set_seek_callback(a, seek_cb);
    archive_read_set_skip_callback(a, skip_cb);
    if (archive_read_open1(a) != ARCHIVE_OK) {
        archive_read_free(a);
        (*env)->DeleteLocalRef(env, r->buf);
        return NULL;
    }
    return a;
}

static void close_reader(JNIEnv *env, struct archive *a, struct reader *r) {
    archive_read_free(a);
    (*env)->DeleteLocalRef(env, r->buf);
}

static int is_image(const char *name) {
    static const char *exts[] = {"jpg", "jpeg", "png", "webp", "gif", "bmp", "avif", "heic", "heif", "jxl"};
    const char *dot = strrchr(name, '.');
    if (!dot) return 0;
    for (size_t i = 0; i < sizeof exts / sizeof *exts; i++)
        if (!strcasecmp(dot + 1, exts[i])) return 1;
    return 0;
}

static int by_name(const void *x, const void *y) {
    return strcmp(*(char *const *) x, *(char *const *) y);
}

static void close_open(JNIEnv *env) {
    for (int i = 0; i < count; i++) free(pages[i]);
    free(pages);
    pages = NULL;
    count = encrypted = tar = 0;
    free(password);
    password = NULL;
    if (bridge) (*env)->DeleteGlobalRef(env, bridge);
    bridge = NULL;
}

/* Reads page [index] whole into a malloc'd buffer; NULL when it can't be read. */
static char *extract(JNIEnv *env, int index, size_t *len) {
    if (index < 0 || index >= count) return NULL;
    struct reader r;
    struct archive *a = open_reader(env, &r);
    if (!a) return NULL;
    struct archive_entry *e;
    char *out = NULL;
    while (archive_read_next_header(a, &e) == ARCHIVE_OK) {
        if (strcmp(archive_entry_pathname(e), pages[index])) continue;
        size_t cap = 65536, n = 0;
        out = malloc(cap);
        for (;;) {
            if (n == cap) out = realloc(out, cap *= 2);
            la_ssize_t got = archive_read_data(a, out + n, cap - n);
            if (got < 0) {
                free(out);
                out = NULL;
            }
            if (got <= 0) break;
            n += got;
        }
        *len = n;
        break;
    }
    close_reader(env, a, &r);
    return out;
}

JNIEXPORT jint JNICALL Java_com_sydedex_elroro_jni_ArchiveKt_openArchiveStream(
    JNIEnv *env, jclass c, jobject source, jlong size, jboolean fromPage, jboolean solid,
    jboolean headerOnly, jlong scanCap) {
    pthread_mutex_lock(&lock);
    close_open(env);
    bridge = (*env)->NewGlobalRef(env, source);
    total = size;
    struct reader r;
    struct archive *a = open_reader(env, &r);
    if (!a) {
        pthread_mutex_unlock(&lock);
        return -1;
    }
    struct archive_entry *e;
    int cap = 0;
    while (archive_read_next_header(a, &e) == ARCHIVE_OK) {
        tar = (archive_format(a) & ARCHIVE_FORMAT_BASE_MASK) == ARCHIVE_FORMAT_TAR;
        if (archive_entry_is_encrypted(e)) encrypted = 1;
        if (archive_entry_filetype(e) != AE_IFREG || !is_image(archive_entry_pathname(e))) continue;
        if (count == cap) pages = realloc(pages, (cap = cap ? cap * 2 : 64) * sizeof *pages);
        pages[count++] = strdup(archive_entry_pathname(e));
    }
    close_reader(env, a, &r);
    qsort(pages, count, sizeof *pages, by_name);
    pthread_mutex_unlock(&lock);
    return count;
}

JNIEXPORT jboolean JNICALL Java_com_sydedex_elroro_jni_ArchiveKt_needPassword(JNIEnv *env, jclass c) {
    return encrypted && !password;
}

JNIEXPORT jboolean JNICALL Java_com_sydedex_elroro_jni_ArchiveKt_providePassword(JNIEnv *env, jclass c, jstring pw) {
    pthread_mutex_lock(&lock);
    const char *chars = (*env)->GetStringUTFChars(env, pw, NULL);
    free(password);
    password = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, pw, chars);
    size_t len;
    char *page = extract(env, 0, &len);
    if (!page) {
        free(password);
        password = NULL;
    }
    free(page);
    pthread_mutex_unlock(&lock);
    return page != NULL;
}

/* The whole member list is read on open, so a tar's index is always complete. */
JNIEXPORT jboolean JNICALL Java_com_sydedex_elroro_jni_ArchiveKt_isStreamTarIndex(JNIEnv *env, jclass c) {
    return tar;
}

JNIEXPORT jboolean JNICALL Java_com_sydedex_elroro_jni_ArchiveKt_isStreamIndexComplete(JNIEnv *env, jclass c) {
    return JNI_TRUE;
}

JNIEXPORT jint JNICALL Java_com_sydedex_elroro_jni_ArchiveKt_continueStreamTarIndex(JNIEnv *env, jclass c, jint maxMembers) {
    return count;
}

JNIEXPORT jobject JNICALL Java_com_sydedex_elroro_jni_ArchiveKt_extractToByteBuffer(JNIEnv *env, jclass c, jint index) {
    pthread_mutex_lock(&lock);
    size_t len = 0;
    char *page = extract(env, index, &len);
    pthread_mutex_unlock(&lock);
    return page ? (*env)->NewDirectByteBuffer(env, page, (jlong) len) : NULL;
}

JNIEXPORT void JNICALL Java_com_sydedex_elroro_jni_ArchiveKt_releaseByteBuffer(JNIEnv *env, jclass c, jobject buffer) {
    free((*env)->GetDirectBufferAddress(env, buffer));
}

JNIEXPORT void JNICALL Java_com_sydedex_elroro_jni_ArchiveKt_closeArchive(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    close_open(env);
    pthread_mutex_unlock(&lock);
}
