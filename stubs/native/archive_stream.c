/*
 * Stand-in for the project's native library archive_stream (its source is not in the project):
 * the JNI functions of com/sydedex/elroro/jni/Archive.kt that the streamed-archive reader calls,
 * handed on to Debian's libarchive. The archive is read through ArchiveStreamBridge.read; one
 * archive is open per process, and its image members, in name order, are its pages. A solid
 * archive (openSolidSequential) is read in one forward pass instead, its images in archive order.
 */
#include <jni.h>
#include <archive.h>
#include <archive_entry.h>
#include <ctype.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static jobject bridge;
static jlong total;
static char **pages;
static int count, encrypted, tar, limited;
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

/* The forward pass of a solid archive: its reader, the member it stands on and that member's index. */
static struct archive *solid;
static struct reader *solid_reader;
static struct archive_entry *solid_entry;
static int solid_index;

static void close_solid(JNIEnv *env) {
    if (solid) {
        archive_read_free(solid);
        (*env)->DeleteGlobalRef(env, solid_reader->buf);
    }
    free(solid_reader);
    solid = NULL;
    solid_reader = NULL;
    solid_entry = NULL;
}

static void close_open(JNIEnv *env) {
    close_solid(env);
    for (int i = 0; i < count; i++) free(pages[i]);
    free(pages);
    pages = NULL;
    count = encrypted = tar = limited = 0;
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

/*
 * Opens the archive behind [source] anew and lists its image members in archive order, reading no
 * further than [scanCap] bytes when it is positive (limited then tells the scan stopped there);
 * -1 when it is no archive.
 */
static int scan(JNIEnv *env, jobject source, jlong size, jlong scanCap) {
    close_open(env);
    bridge = (*env)->NewGlobalRef(env, source);
    total = size;
    struct reader r;
    struct archive *a = open_reader(env, &r);
    if (!a) return -1;
    struct archive_entry *e;
    int cap = 0;
    while (archive_read_next_header(a, &e) == ARCHIVE_OK) {
        tar = (archive_format(a) & ARCHIVE_FORMAT_BASE_MASK) == ARCHIVE_FORMAT_TAR;
        if (archive_entry_is_encrypted(e)) encrypted = 1;
        if (scanCap > 0 && r.pos > scanCap) {
            limited = 1;
            break;
        }
        if (archive_entry_filetype(e) != AE_IFREG || !is_image(archive_entry_pathname(e))) continue;
        if (count == cap) pages = realloc(pages, (cap = cap ? cap * 2 : 64) * sizeof *pages);
        pages[count++] = strdup(archive_entry_pathname(e));
    }
    close_reader(env, a, &r);
    return count;
}

JNIEXPORT jint JNICALL Java_com_sydedex_elroro_jni_ArchiveKt_openArchiveStream(
    JNIEnv *env, jclass c, jobject source, jlong size, jboolean fromPage, jboolean solidOpen,
    jboolean headerOnly, jlong scanCap) {
    pthread_mutex_lock(&lock);
    int n = scan(env, source, size, scanCap);
    if (n > 0) qsort(pages, count, sizeof *pages, by_name);
    pthread_mutex_unlock(&lock);
    return n;
}

/* Starts the forward pass over the open archive from its first member. */
static int start_solid(JNIEnv *env) {
    close_solid(env);
    solid_reader = malloc(sizeof *solid_reader);
    solid = open_reader(env, solid_reader);
    solid_index = -1;
    if (!solid) return 0;
    /* The pass outlives this call: its buffer is kept as a global reference. */
    jbyteArray buf = solid_reader->buf;
    solid_reader->buf = (*env)->NewGlobalRef(env, buf);
    (*env)->DeleteLocalRef(env, buf);
    return 1;
}

/* Lists the solid archive's images (see scan), then stands before its first member; the image count, 0 or less when none is found. */
JNIEXPORT jint JNICALL Java_com_sydedex_elroro_jni_ArchiveKt_openSolidSequential(
    JNIEnv *env, jclass c, jobject source, jlong size, jlong scanCap) {
    pthread_mutex_lock(&lock);
    int n = scan(env, source, size, scanCap);
    if (n > 0 && !start_solid(env)) n = -1;
    pthread_mutex_unlock(&lock);
    return n;
}

JNIEXPORT jint JNICALL Java_com_sydedex_elroro_jni_ArchiveKt_solidNextPlayable(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    int found = -1;
    if (solid && !(encrypted && !password)) {
        solid_reader->env = env;
        while (archive_read_next_header(solid, &solid_entry) == ARCHIVE_OK) {
            solid_index++;
            if (archive_entry_filetype(solid_entry) == AE_IFREG && is_image(archive_entry_pathname(solid_entry))) {
                found = solid_index;
                break;
            }
        }
        if (found < 0) solid_entry = NULL;
    }
    pthread_mutex_unlock(&lock);
    return found;
}

JNIEXPORT jstring JNICALL Java_com_sydedex_elroro_jni_ArchiveKt_solidCurrentExtension(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    const char *dot = solid_entry ? strrchr(archive_entry_pathname(solid_entry), '.') : NULL;
    char ext[16] = "";
    if (dot) for (int i = 0; dot[i + 1] && i < (int) sizeof ext - 1; i++) ext[i] = (char) tolower((unsigned char) dot[i + 1]), ext[i + 1] = 0;
    pthread_mutex_unlock(&lock);
    return (*env)->NewStringUTF(env, ext);
}

JNIEXPORT jboolean JNICALL Java_com_sydedex_elroro_jni_ArchiveKt_solidExtractCurrentToFd(JNIEnv *env, jclass c, jint fd) {
    pthread_mutex_lock(&lock);
    int ok = 0;
    if (solid_entry) {
        solid_reader->env = env;
        ok = archive_read_data_into_fd(solid, fd) == ARCHIVE_OK;
    }
    pthread_mutex_unlock(&lock);
    return ok;
}

JNIEXPORT jboolean JNICALL Java_com_sydedex_elroro_jni_ArchiveKt_isArchiveScanLimited(JNIEnv *env, jclass c) {
    return limited;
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
    } else if (solid) {
        start_solid(env);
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
