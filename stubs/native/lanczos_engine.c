/*
 * Stand-in for the project's native library lanczos_engine (its source is not in the project):
 * the two JNI functions its Kotlin faces call, LanczosProcessor.nativeLanczosProcess (a Lanczos-3
 * resample by the given scale) and SrMoireDownscale.nativeAreaDownscaleTo (an area-average
 * downscale to the given size). The pixels are read and written through the Bitmap's own Java
 * methods (getPixels, setPixels, createBitmap), as the NDK's bitmap calls are not there under
 * Robolectric. Each result is a new ARGB_8888 bitmap; the source is left as it was.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>

#define TAPS 3

/* The source's pixels (ARGB ints, row by row), NULL when they can't be read. */
static jint *read_pixels(JNIEnv *env, jobject bitmap, int *w, int *h) {
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    *w = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getWidth", "()I"));
    *h = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getHeight", "()I"));
    if ((*env)->ExceptionCheck(env) || *w <= 0 || *h <= 0) return NULL;
    jintArray arr = (*env)->NewIntArray(env, *w * *h);
    if (arr == NULL) return NULL;
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getPixels", "([IIIIIII)V"), arr, 0, *w, 0, 0, *w, *h);
    jint *px = malloc(sizeof(jint) * *w * *h);
    if (px != NULL && !(*env)->ExceptionCheck(env)) (*env)->GetIntArrayRegion(env, arr, 0, *w * *h, px);
    (*env)->DeleteLocalRef(env, arr);
    if ((*env)->ExceptionCheck(env)) { free(px); return NULL; }
    return px;
}

/* A new ARGB_8888 bitmap of w x h holding px; NULL (with the Java exception pending) on failure. */
static jobject write_bitmap(JNIEnv *env, const jint *px, int w, int h) {
    jclass cls = (*env)->FindClass(env, "android/graphics/Bitmap");
    jclass config = (*env)->FindClass(env, "android/graphics/Bitmap$Config");
    jobject argb = (*env)->GetStaticObjectField(env, config,
        (*env)->GetStaticFieldID(env, config, "ARGB_8888", "Landroid/graphics/Bitmap$Config;"));
    jobject out = (*env)->CallStaticObjectMethod(env, cls,
        (*env)->GetStaticMethodID(env, cls, "createBitmap", "(IILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;"), w, h, argb);
    if (out == NULL || (*env)->ExceptionCheck(env)) return NULL;
    jintArray arr = (*env)->NewIntArray(env, w * h);
    if (arr == NULL) return NULL;
    (*env)->SetIntArrayRegion(env, arr, 0, w * h, px);
    (*env)->CallVoidMethod(env, out, (*env)->GetMethodID(env, cls, "setPixels", "([IIIIIII)V"), arr, 0, w, 0, 0, w, h);
    (*env)->DeleteLocalRef(env, arr);
    return (*env)->ExceptionCheck(env) ? NULL : out;
}

static double lanczos(double x) {
    if (x == 0) return 1;
    if (x <= -TAPS || x >= TAPS) return 0;
    double p = M_PI * x;
    return TAPS * sin(p) * sin(p / TAPS) / (p * p);
}

static int clamp8(double v) { return v < 0 ? 0 : v > 255 ? 255 : (int) (v + 0.5); }

/*
 * One pass along one axis: n source samples (spaced by stride) to m output samples. When
 * shrinking, the kernel widens by the ratio so that every source sample is weighed.
 */
static void resample_line(const float *src, int n, int sstride, float *dst, int m, int dstride) {
    double ratio = (double) n / m, support = ratio > 1 ? ratio : 1;
    for (int i = 0; i < m; i++) {
        double centre = (i + 0.5) * ratio - 0.5, sum[4] = {0, 0, 0, 0}, wsum = 0;
        int lo = (int) floor(centre - TAPS * support) + 1, hi = (int) floor(centre + TAPS * support);
        for (int j = lo; j <= hi; j++) {
            double wt = lanczos((j - centre) / support);
            const float *s = src + (size_t) (j < 0 ? 0 : j >= n ? n - 1 : j) * sstride;
            for (int c = 0; c < 4; c++) sum[c] += wt * s[c];
            wsum += wt;
        }
        for (int c = 0; c < 4; c++) dst[(size_t) i * dstride + c] = sum[c] / wsum;
    }
}

JNIEXPORT jobject JNICALL
Java_com_dorvatix_sr_LanczosProcessor_nativeLanczosProcess(JNIEnv *env, jobject self, jobject bitmap, jfloat scale) {
    int w, h;
    jint *px = read_pixels(env, bitmap, &w, &h);
    if (px == NULL) return bitmap;
    int ow = (int) lround(w * (double) scale), oh = (int) lround(h * (double) scale);
    if (ow < 1) ow = 1;
    if (oh < 1) oh = 1;
    /* Colour is resampled premultiplied by alpha, so transparent pixels lend no colour; rows
     * first, then each column into col. */
    float *in = malloc(sizeof(float) * 4 * w * h), *mid = malloc(sizeof(float) * 4 * ow * h), *col = malloc(sizeof(float) * 4 * oh);
    jint *outpx = malloc(sizeof(jint) * ow * oh);
    jobject out = bitmap;
    if (in && mid && col && outpx) {
        for (long i = 0; i < (long) w * h; i++) {
            unsigned p = (unsigned) px[i];
            double a = (p >> 24) / 255.0;
            in[i * 4] = p >> 24;
            in[i * 4 + 1] = (p >> 16 & 255) * a;
            in[i * 4 + 2] = (p >> 8 & 255) * a;
            in[i * 4 + 3] = (p & 255) * a;
        }
        for (int y = 0; y < h; y++) resample_line(in + (size_t) y * w * 4, w, 4, mid + (size_t) y * ow * 4, ow, 4);
        for (int x = 0; x < ow; x++) {
            resample_line(mid + (size_t) x * 4, h, ow * 4, col, oh, 4);
            for (int y = 0; y < oh; y++) {
                float *f = col + (size_t) y * 4;
                double a = f[0] < 0 ? 0 : f[0] > 255 ? 255 : f[0], k = a > 0 ? 255 / a : 0;
                outpx[(size_t) y * ow + x] = (jint) ((unsigned) clamp8(a) << 24 | clamp8(f[1] * k) << 16 | clamp8(f[2] * k) << 8 | clamp8(f[3] * k));
            }
        }
        jobject made = write_bitmap(env, outpx, ow, oh);
        if (made != NULL) out = made;
    }
    free(px); free(in); free(mid); free(col); free(outpx);
    return out;
}

/*
 * Each output pixel is the mean of the source area it covers, partly covered source pixels
 * weighed by their share. strength (0..1) blends from the source pixel under the area's centre
 * (0) to that mean (1).
 */
JNIEXPORT jobject JNICALL
Java_com_dorvatix_sr_SrMoireDownscale_nativeAreaDownscaleTo(JNIEnv *env, jobject self, jobject bitmap, jint dw, jint dh, jfloat strength) {
    int w, h;
    if (dw <= 0 || dh <= 0) return NULL;
    jint *px = read_pixels(env, bitmap, &w, &h);
    if (px == NULL) return NULL;
    jint *outpx = malloc(sizeof(jint) * dw * dh);
    if (outpx == NULL) { free(px); return NULL; }
    double t = strength < 0 ? 0 : strength > 1 ? 1 : strength, sx = (double) w / dw, sy = (double) h / dh;
    for (int oy = 0; oy < dh; oy++) {
        double y0 = oy * sy, y1 = y0 + sy;
        for (int ox = 0; ox < dw; ox++) {
            double x0 = ox * sx, x1 = x0 + sx, sum[4] = {0, 0, 0, 0}, area = 0;
            for (int y = (int) y0; y < y1 && y < h; y++) {
                double fy = fmin(y1, y + 1) - fmax(y0, y);
                for (int x = (int) x0; x < x1 && x < w; x++) {
                    double f = fy * (fmin(x1, x + 1) - fmax(x0, x));
                    unsigned p = (unsigned) px[(size_t) y * w + x];
                    for (int c = 0; c < 4; c++) sum[c] += f * (p >> (24 - 8 * c) & 255);
                    area += f;
                }
            }
            int cx = (int) ((x0 + x1) / 2), cy = (int) ((y0 + y1) / 2);
            unsigned centre = (unsigned) px[(size_t) (cy < h ? cy : h - 1) * w + (cx < w ? cx : w - 1)], v = 0;
            for (int c = 0; c < 4; c++)
                v |= (unsigned) clamp8(t * sum[c] / area + (1 - t) * (centre >> (24 - 8 * c) & 255)) << (24 - 8 * c);
            outpx[(size_t) oy * dw + ox] = (jint) v;
        }
    }
    jobject out = write_bitmap(env, outpx, dw, dh);
    free(px); free(outpx);
    return out;
}
