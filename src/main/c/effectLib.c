#include <jni.h>
#include <math.h>

enum { MULTIPLY, OVERLAY, SOFT_LIGHT, COLOR };

static double clamp01(double x) { return x < 0 ? 0 : x > 1 ? 1 : x; }

static unsigned to8(double x) { return (unsigned) (clamp01(x) * 255 + 0.5); }

static double lum(const double *c) { return 0.3 * c[0] + 0.59 * c[1] + 0.11 * c[2]; }

static double screen(double a, double b) { return a + b - a * b; }

static double blend(int mode, double cb, double cs)
{
    switch (mode) {
    case MULTIPLY:
        return cb * cs;
    case OVERLAY:
        return cb <= 0.5 ? cs * 2 * cb : screen(cs, 2 * cb - 1);
    default:
        if (cs <= 0.5)
            return cb - (1 - 2 * cs) * cb * (1 - cb);
        return cb + (2 * cs - 1) * ((cb <= 0.25 ? ((16 * cb - 12) * cb + 4) * cb : sqrt(cb)) - cb);
    }
}

static void set_lum(const double *cs, double l, double *c)
{
    double d = l - lum(cs);
    for (int k = 0; k < 3; k++)
        c[k] = cs[k] + d;
    l = lum(c);
    double n = fmin(c[0], fmin(c[1], c[2])), x = fmax(c[0], fmax(c[1], c[2]));
    for (int k = 0; k < 3; k++) {
        if (n < 0)
            c[k] = l + (c[k] - l) * l / (l - n);
        if (x > 1)
            c[k] = l + (c[k] - l) * (1 - l) / (x - l);
    }
}

static jintArray apply(JNIEnv *env, int mode, jint r, jint g, jint b, jintArray pixels)
{
    jsize n = (*env)->GetArrayLength(env, pixels);
    jintArray out = (*env)->NewIntArray(env, n);
    if (!out)
        return NULL;
    jint *src = (*env)->GetIntArrayElements(env, pixels, NULL);
    jint *dst = (*env)->GetIntArrayElements(env, out, NULL);
    double cs[3] = { clamp01(r / 255.0), clamp01(g / 255.0), clamp01(b / 255.0) };
    for (jsize i = 0; i < n; i++) {
        unsigned p = (unsigned) src[i];
        double cb[3] = { (p >> 16 & 255) / 255.0, (p >> 8 & 255) / 255.0, (p & 255) / 255.0 };
        double c[3];
        if (mode == COLOR)
            set_lum(cs, lum(cb), c);
        else
            for (int k = 0; k < 3; k++)
                c[k] = blend(mode, cb[k], cs[k]);
        dst[i] = (jint) ((p & 0xFF000000u) | to8(c[0]) << 16 | to8(c[1]) << 8 | to8(c[2]));
    }
    (*env)->ReleaseIntArrayElements(env, pixels, src, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, out, dst, 0);
    return out;
}

JNIEXPORT jintArray JNICALL Java_Effects_Effects_12_applyColorBlend(JNIEnv *env, jclass cls, jint r, jint g, jint b, jintArray px)
{
    return apply(env, COLOR, r, g, b, px);
}

JNIEXPORT jintArray JNICALL Java_Effects_Effects_12_applyOverlay(JNIEnv *env, jclass cls, jint r, jint g, jint b, jintArray px)
{
    return apply(env, OVERLAY, r, g, b, px);
}

JNIEXPORT jintArray JNICALL Java_Effects_Effects_12_applyMultiply(JNIEnv *env, jclass cls, jint r, jint g, jint b, jintArray px)
{
    return apply(env, MULTIPLY, r, g, b, px);
}

JNIEXPORT jintArray JNICALL Java_Effects_Effects_12_applySoftLight(JNIEnv *env, jclass cls, jint r, jint g, jint b, jintArray px)
{
    return apply(env, SOFT_LIGHT, r, g, b, px);
}
