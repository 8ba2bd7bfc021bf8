/*
 * The test host's adapter of libGDX's natives for Arm (aarch64); not part of the game.
 *
 * libGDX 0.9.9 ships desktop natives for x86 and x86_64 only. On aarch64 the pom's arm64 profile builds
 * this file into target/gdx-arm64/libgdx099arm64.so, linked against libGDX 1.11.0's libgdxarm64.so
 * (gdx-platform 1.11.0, natives-desktop), and GdxNatives loads it in place of 0.9.9's natives. Through
 * this library the JVM finds 1.11.0's natives, whose JNI code is 0.9.9's for every method that both
 * declare alike (BufferUtils, ETC1, most of Gdx2DPixmap). This file supplies what 0.9.9's classes
 * declare otherwise; its functions come before those of libgdxarm64.so, so they take their names.
 * - Matrix4: 1.11.0 has no mul, inv, det nor the one-vector mulVec, prj, rot, and exports its
 *   mulVec, prj and rot under short names that the JVM would bind to both overloads. All nine are
 *   bound here with RegisterNatives and computed by libGDX 0.9.9's own JNI code (below, from its
 *   Matrix4.java; Apache License 2.0, Copyright 2011 See AUTHORS file).
 * - Gdx2DPixmap: 0.9.9's setBlend and setScale set one blending and one scaling for all pixmaps;
 *   1.11.0 keeps them per pixmap. They are kept here and given to each pixmap before it is drawn on.
 *   0.9.9's load takes a requested format, which every caller in 0.9.9 passes as 0 (the file's own).
 * What stays 1.11.0's: its blending formula, so pixels drawn with Blending.SourceOver over partly
 * transparent ones differ from 0.9.9's; with Blending.None, which the game's own drawing uses, they don't.
 */
#define _GNU_SOURCE
#include <dlfcn.h>
#include <jni.h>
#include <memory.h>
#include <stdbool.h>
#include <stdint.h>

#define M00 0
#define M01 4
#define M02 8
#define M03 12
#define M10 1
#define M11 5
#define M12 9
#define M13 13
#define M20 2
#define M21 6
#define M22 10
#define M23 14
#define M30 3
#define M31 7
#define M32 11
#define M33 15

static inline void matrix4_mul(float* mata, float* matb) {
	float tmp[16];
	tmp[M00] = mata[M00] * matb[M00] + mata[M01] * matb[M10] + mata[M02] * matb[M20] + mata[M03] * matb[M30];
	tmp[M01] = mata[M00] * matb[M01] + mata[M01] * matb[M11] + mata[M02] * matb[M21] + mata[M03] * matb[M31];
	tmp[M02] = mata[M00] * matb[M02] + mata[M01] * matb[M12] + mata[M02] * matb[M22] + mata[M03] * matb[M32];
	tmp[M03] = mata[M00] * matb[M03] + mata[M01] * matb[M13] + mata[M02] * matb[M23] + mata[M03] * matb[M33];
	tmp[M10] = mata[M10] * matb[M00] + mata[M11] * matb[M10] + mata[M12] * matb[M20] + mata[M13] * matb[M30];
	tmp[M11] = mata[M10] * matb[M01] + mata[M11] * matb[M11] + mata[M12] * matb[M21] + mata[M13] * matb[M31];
	tmp[M12] = mata[M10] * matb[M02] + mata[M11] * matb[M12] + mata[M12] * matb[M22] + mata[M13] * matb[M32];
	tmp[M13] = mata[M10] * matb[M03] + mata[M11] * matb[M13] + mata[M12] * matb[M23] + mata[M13] * matb[M33];
	tmp[M20] = mata[M20] * matb[M00] + mata[M21] * matb[M10] + mata[M22] * matb[M20] + mata[M23] * matb[M30];
	tmp[M21] = mata[M20] * matb[M01] + mata[M21] * matb[M11] + mata[M22] * matb[M21] + mata[M23] * matb[M31];
	tmp[M22] = mata[M20] * matb[M02] + mata[M21] * matb[M12] + mata[M22] * matb[M22] + mata[M23] * matb[M32];
	tmp[M23] = mata[M20] * matb[M03] + mata[M21] * matb[M13] + mata[M22] * matb[M23] + mata[M23] * matb[M33];
	tmp[M30] = mata[M30] * matb[M00] + mata[M31] * matb[M10] + mata[M32] * matb[M20] + mata[M33] * matb[M30];
	tmp[M31] = mata[M30] * matb[M01] + mata[M31] * matb[M11] + mata[M32] * matb[M21] + mata[M33] * matb[M31];
	tmp[M32] = mata[M30] * matb[M02] + mata[M31] * matb[M12] + mata[M32] * matb[M22] + mata[M33] * matb[M32];
	tmp[M33] = mata[M30] * matb[M03] + mata[M31] * matb[M13] + mata[M32] * matb[M23] + mata[M33] * matb[M33];
	memcpy(mata, tmp, sizeof(float) *  16);
}

static inline float matrix4_det(float* val) {
	return val[M30] * val[M21] * val[M12] * val[M03] - val[M20] * val[M31] * val[M12] * val[M03] - val[M30] * val[M11]
			* val[M22] * val[M03] + val[M10] * val[M31] * val[M22] * val[M03] + val[M20] * val[M11] * val[M32] * val[M03] - val[M10]
			* val[M21] * val[M32] * val[M03] - val[M30] * val[M21] * val[M02] * val[M13] + val[M20] * val[M31] * val[M02] * val[M13]
			+ val[M30] * val[M01] * val[M22] * val[M13] - val[M00] * val[M31] * val[M22] * val[M13] - val[M20] * val[M01] * val[M32]
			* val[M13] + val[M00] * val[M21] * val[M32] * val[M13] + val[M30] * val[M11] * val[M02] * val[M23] - val[M10] * val[M31]
			* val[M02] * val[M23] - val[M30] * val[M01] * val[M12] * val[M23] + val[M00] * val[M31] * val[M12] * val[M23] + val[M10]
			* val[M01] * val[M32] * val[M23] - val[M00] * val[M11] * val[M32] * val[M23] - val[M20] * val[M11] * val[M02] * val[M33]
			+ val[M10] * val[M21] * val[M02] * val[M33] + val[M20] * val[M01] * val[M12] * val[M33] - val[M00] * val[M21] * val[M12]
			* val[M33] - val[M10] * val[M01] * val[M22] * val[M33] + val[M00] * val[M11] * val[M22] * val[M33];
}

static inline bool matrix4_inv(float* val) {
	float tmp[16];
	float l_det = matrix4_det(val);
	if (l_det == 0) return false;
	tmp[M00] = val[M12] * val[M23] * val[M31] - val[M13] * val[M22] * val[M31] + val[M13] * val[M21] * val[M32] - val[M11]
		* val[M23] * val[M32] - val[M12] * val[M21] * val[M33] + val[M11] * val[M22] * val[M33];
	tmp[M01] = val[M03] * val[M22] * val[M31] - val[M02] * val[M23] * val[M31] - val[M03] * val[M21] * val[M32] + val[M01]
		* val[M23] * val[M32] + val[M02] * val[M21] * val[M33] - val[M01] * val[M22] * val[M33];
	tmp[M02] = val[M02] * val[M13] * val[M31] - val[M03] * val[M12] * val[M31] + val[M03] * val[M11] * val[M32] - val[M01]
		* val[M13] * val[M32] - val[M02] * val[M11] * val[M33] + val[M01] * val[M12] * val[M33];
	tmp[M03] = val[M03] * val[M12] * val[M21] - val[M02] * val[M13] * val[M21] - val[M03] * val[M11] * val[M22] + val[M01]
		* val[M13] * val[M22] + val[M02] * val[M11] * val[M23] - val[M01] * val[M12] * val[M23];
	tmp[M10] = val[M13] * val[M22] * val[M30] - val[M12] * val[M23] * val[M30] - val[M13] * val[M20] * val[M32] + val[M10]
		* val[M23] * val[M32] + val[M12] * val[M20] * val[M33] - val[M10] * val[M22] * val[M33];
	tmp[M11] = val[M02] * val[M23] * val[M30] - val[M03] * val[M22] * val[M30] + val[M03] * val[M20] * val[M32] - val[M00]
		* val[M23] * val[M32] - val[M02] * val[M20] * val[M33] + val[M00] * val[M22] * val[M33];
	tmp[M12] = val[M03] * val[M12] * val[M30] - val[M02] * val[M13] * val[M30] - val[M03] * val[M10] * val[M32] + val[M00]
		* val[M13] * val[M32] + val[M02] * val[M10] * val[M33] - val[M00] * val[M12] * val[M33];
	tmp[M13] = val[M02] * val[M13] * val[M20] - val[M03] * val[M12] * val[M20] + val[M03] * val[M10] * val[M22] - val[M00]
		* val[M13] * val[M22] - val[M02] * val[M10] * val[M23] + val[M00] * val[M12] * val[M23];
	tmp[M20] = val[M11] * val[M23] * val[M30] - val[M13] * val[M21] * val[M30] + val[M13] * val[M20] * val[M31] - val[M10]
		* val[M23] * val[M31] - val[M11] * val[M20] * val[M33] + val[M10] * val[M21] * val[M33];
	tmp[M21] = val[M03] * val[M21] * val[M30] - val[M01] * val[M23] * val[M30] - val[M03] * val[M20] * val[M31] + val[M00]
		* val[M23] * val[M31] + val[M01] * val[M20] * val[M33] - val[M00] * val[M21] * val[M33];
	tmp[M22] = val[M01] * val[M13] * val[M30] - val[M03] * val[M11] * val[M30] + val[M03] * val[M10] * val[M31] - val[M00]
		* val[M13] * val[M31] - val[M01] * val[M10] * val[M33] + val[M00] * val[M11] * val[M33];
	tmp[M23] = val[M03] * val[M11] * val[M20] - val[M01] * val[M13] * val[M20] - val[M03] * val[M10] * val[M21] + val[M00]
		* val[M13] * val[M21] + val[M01] * val[M10] * val[M23] - val[M00] * val[M11] * val[M23];
	tmp[M30] = val[M12] * val[M21] * val[M30] - val[M11] * val[M22] * val[M30] - val[M12] * val[M20] * val[M31] + val[M10]
		* val[M22] * val[M31] + val[M11] * val[M20] * val[M32] - val[M10] * val[M21] * val[M32];
	tmp[M31] = val[M01] * val[M22] * val[M30] - val[M02] * val[M21] * val[M30] + val[M02] * val[M20] * val[M31] - val[M00]
		* val[M22] * val[M31] - val[M01] * val[M20] * val[M32] + val[M00] * val[M21] * val[M32];
	tmp[M32] = val[M02] * val[M11] * val[M30] - val[M01] * val[M12] * val[M30] - val[M02] * val[M10] * val[M31] + val[M00]
		* val[M12] * val[M31] + val[M01] * val[M10] * val[M32] - val[M00] * val[M11] * val[M32];
	tmp[M33] = val[M01] * val[M12] * val[M20] - val[M02] * val[M11] * val[M20] + val[M02] * val[M10] * val[M21] - val[M00]
		* val[M12] * val[M21] - val[M01] * val[M10] * val[M22] + val[M00] * val[M11] * val[M22];

	float inv_det = 1.0f / l_det;
	val[M00] = tmp[M00] * inv_det;
	val[M01] = tmp[M01] * inv_det;
	val[M02] = tmp[M02] * inv_det;
	val[M03] = tmp[M03] * inv_det;
	val[M10] = tmp[M10] * inv_det;
	val[M11] = tmp[M11] * inv_det;
	val[M12] = tmp[M12] * inv_det;
	val[M13] = tmp[M13] * inv_det;
	val[M20] = tmp[M20] * inv_det;
	val[M21] = tmp[M21] * inv_det;
	val[M22] = tmp[M22] * inv_det;
	val[M23] = tmp[M23] * inv_det;
	val[M30] = tmp[M30] * inv_det;
	val[M31] = tmp[M31] * inv_det;
	val[M32] = tmp[M32] * inv_det;
	val[M33] = tmp[M33] * inv_det;
	return true;
}

static inline void matrix4_mulVec(float* mat, float* vec) {
	float x = vec[0] * mat[M00] + vec[1] * mat[M01] + vec[2] * mat[M02] + mat[M03];
	float y = vec[0] * mat[M10] + vec[1] * mat[M11] + vec[2] * mat[M12] + mat[M13];
	float z = vec[0] * mat[M20] + vec[1] * mat[M21] + vec[2] * mat[M22] + mat[M23];
	vec[0] = x;
	vec[1] = y;
	vec[2] = z;
}

static inline void matrix4_proj(float* mat, float* vec) {
	float inv_w = 1.0f / (vec[0] * mat[M30] + vec[1] * mat[M31] + vec[2] * mat[M32] + mat[M33]);
	float x = (vec[0] * mat[M00] + vec[1] * mat[M01] + vec[2] * mat[M02] + mat[M03]) * inv_w;
	float y = (vec[0] * mat[M10] + vec[1] * mat[M11] + vec[2] * mat[M12] + mat[M13]) * inv_w;
	float z = (vec[0] * mat[M20] + vec[1] * mat[M21] + vec[2] * mat[M22] + mat[M23]) * inv_w;
	vec[0] = x;
	vec[1] = y;
	vec[2] = z;
}

static inline void matrix4_rot(float* mat, float* vec) {
	float x = vec[0] * mat[M00] + vec[1] * mat[M01] + vec[2] * mat[M02];
	float y = vec[0] * mat[M10] + vec[1] * mat[M11] + vec[2] * mat[M12];
	float z = vec[0] * mat[M20] + vec[1] * mat[M21] + vec[2] * mat[M22];
	vec[0] = x;
	vec[1] = y;
	vec[2] = z;
}

static float* elements(JNIEnv* env, jfloatArray array) {
	return (float*)(*env)->GetPrimitiveArrayCritical(env, array, 0);
}

static void release(JNIEnv* env, jfloatArray array, float* values) {
	(*env)->ReleasePrimitiveArrayCritical(env, array, values, 0);
}

static void JNICALL mul(JNIEnv* env, jclass c, jfloatArray a, jfloatArray b) {
	float* mata = elements(env, a);
	float* matb = elements(env, b);
	matrix4_mul(mata, matb);
	release(env, b, matb);
	release(env, a, mata);
}

static jboolean JNICALL inv(JNIEnv* env, jclass c, jfloatArray values) {
	float* val = elements(env, values);
	bool done = matrix4_inv(val);
	release(env, values, val);
	return done;
}

static jfloat JNICALL det(JNIEnv* env, jclass c, jfloatArray values) {
	float* val = elements(env, values);
	float det = matrix4_det(val);
	release(env, values, val);
	return det;
}

static void vectors(JNIEnv* env, jfloatArray m, jfloatArray v, jint offset, jint numVecs, jint stride,
		void (*op)(float*, float*)) {
	float* mat = elements(env, m);
	float* vecs = elements(env, v);
	float* vecPtr = vecs + offset;
	for (int i = 0; i < numVecs; i++) {
		op(mat, vecPtr);
		vecPtr += stride;
	}
	release(env, v, vecs);
	release(env, m, mat);
}

static void JNICALL mulVec(JNIEnv* env, jclass c, jfloatArray m, jfloatArray v) {
	vectors(env, m, v, 0, 1, 0, matrix4_mulVec);
}

static void JNICALL mulVecs(JNIEnv* env, jclass c, jfloatArray m, jfloatArray v, jint offset, jint n, jint stride) {
	vectors(env, m, v, offset, n, stride, matrix4_mulVec);
}

static void JNICALL prj(JNIEnv* env, jclass c, jfloatArray m, jfloatArray v) {
	vectors(env, m, v, 0, 1, 0, matrix4_proj);
}

static void JNICALL prjs(JNIEnv* env, jclass c, jfloatArray m, jfloatArray v, jint offset, jint n, jint stride) {
	vectors(env, m, v, offset, n, stride, matrix4_proj);
}

static void JNICALL rot(JNIEnv* env, jclass c, jfloatArray m, jfloatArray v) {
	vectors(env, m, v, 0, 1, 0, matrix4_rot);
}

static void JNICALL rots(JNIEnv* env, jclass c, jfloatArray m, jfloatArray v, jint offset, jint n, jint stride) {
	vectors(env, m, v, offset, n, stride, matrix4_rot);
}

static JNINativeMethod matrix4[] = {
	{"mul", "([F[F)V", mul}, {"inv", "([F)Z", inv}, {"det", "([F)F", det},
	{"mulVec", "([F[F)V", mulVec}, {"mulVec", "([F[FIII)V", mulVecs},
	{"prj", "([F[F)V", prj}, {"prj", "([F[FIII)V", prjs},
	{"rot", "([F[F)V", rot}, {"rot", "([F[FIII)V", rots},
};

/* libgdxarm64.so's pixmap functions (gdx2d), as 0.9.9's Gdx2DPixmap natives call them. */
typedef struct gdx2d_pixmap gdx2d_pixmap;
void gdx2d_free(gdx2d_pixmap* pixmap);
void gdx2d_set_blend(gdx2d_pixmap* pixmap, uint32_t blend);
void gdx2d_set_scale(gdx2d_pixmap* pixmap, uint32_t scale);
void gdx2d_clear(gdx2d_pixmap* pixmap, uint32_t col);
void gdx2d_set_pixel(gdx2d_pixmap* pixmap, int32_t x, int32_t y, uint32_t col);
void gdx2d_draw_line(gdx2d_pixmap* pixmap, int32_t x, int32_t y, int32_t x2, int32_t y2, uint32_t col);
void gdx2d_draw_rect(gdx2d_pixmap* pixmap, int32_t x, int32_t y, uint32_t width, uint32_t height, uint32_t col);
void gdx2d_draw_circle(gdx2d_pixmap* pixmap, int32_t x, int32_t y, uint32_t radius, uint32_t col);
void gdx2d_fill_rect(gdx2d_pixmap* pixmap, int32_t x, int32_t y, uint32_t width, uint32_t height, uint32_t col);
void gdx2d_fill_circle(gdx2d_pixmap* pixmap, int32_t x, int32_t y, uint32_t radius, uint32_t col);
void gdx2d_fill_triangle(gdx2d_pixmap* pixmap, int32_t x1, int32_t y1, int32_t x2, int32_t y2, int32_t x3, int32_t y3,
		uint32_t col);
void gdx2d_draw_pixmap(const gdx2d_pixmap* src, gdx2d_pixmap* dst, int32_t srcX, int32_t srcY, uint32_t srcWidth,
		uint32_t srcHeight, int32_t dstX, int32_t dstY, uint32_t dstWidth, uint32_t dstHeight);

static uint32_t blend, scale;
static jobject (*load)(JNIEnv*, jclass, jlongArray, jbyteArray, jint, jint);

/* The pixmap, with 0.9.9's blending and scaling. */
static gdx2d_pixmap* with(jlong pixmap) {
	gdx2d_set_blend((gdx2d_pixmap*)pixmap, blend);
	gdx2d_set_scale((gdx2d_pixmap*)pixmap, scale);
	return (gdx2d_pixmap*)pixmap;
}

#define PIXMAP(type, name) JNIEXPORT type JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_##name

PIXMAP(jobject, load)(JNIEnv* env, jclass c, jlongArray nativeData, jbyteArray buffer, jint offset, jint len,
		jint requestedFormat) {
	jobject pixels = load(env, c, nativeData, buffer, offset, len);
	jlong data[4];
	(*env)->GetLongArrayRegion(env, nativeData, 0, 4, data);
	if (pixels && requestedFormat && requestedFormat != data[3]) {
		gdx2d_free((gdx2d_pixmap*)data[0]);
		(*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/UnsupportedOperationException"),
			"a pixmap loaded in another format than the file's");
		return 0;
	}
	return pixels;
}

PIXMAP(void, setBlend)(JNIEnv* env, jclass c, jint value) {
	blend = value;
}

PIXMAP(void, setScale)(JNIEnv* env, jclass c, jint value) {
	scale = value;
}

PIXMAP(void, clear)(JNIEnv* env, jclass c, jlong pixmap, jint color) {
	gdx2d_clear(with(pixmap), color);
}

PIXMAP(void, setPixel)(JNIEnv* env, jclass c, jlong pixmap, jint x, jint y, jint color) {
	gdx2d_set_pixel(with(pixmap), x, y, color);
}

PIXMAP(void, drawLine)(JNIEnv* env, jclass c, jlong pixmap, jint x, jint y, jint x2, jint y2, jint color) {
	gdx2d_draw_line(with(pixmap), x, y, x2, y2, color);
}

PIXMAP(void, drawRect)(JNIEnv* env, jclass c, jlong pixmap, jint x, jint y, jint width, jint height, jint color) {
	gdx2d_draw_rect(with(pixmap), x, y, width, height, color);
}

PIXMAP(void, drawCircle)(JNIEnv* env, jclass c, jlong pixmap, jint x, jint y, jint radius, jint color) {
	gdx2d_draw_circle(with(pixmap), x, y, radius, color);
}

PIXMAP(void, fillRect)(JNIEnv* env, jclass c, jlong pixmap, jint x, jint y, jint width, jint height, jint color) {
	gdx2d_fill_rect(with(pixmap), x, y, width, height, color);
}

PIXMAP(void, fillCircle)(JNIEnv* env, jclass c, jlong pixmap, jint x, jint y, jint radius, jint color) {
	gdx2d_fill_circle(with(pixmap), x, y, radius, color);
}

PIXMAP(void, fillTriangle)(JNIEnv* env, jclass c, jlong pixmap, jint x1, jint y1, jint x2, jint y2, jint x3, jint y3,
		jint color) {
	gdx2d_fill_triangle(with(pixmap), x1, y1, x2, y2, x3, y3, color);
}

PIXMAP(void, drawPixmap)(JNIEnv* env, jclass c, jlong src, jlong dst, jint srcX, jint srcY, jint srcWidth,
		jint srcHeight, jint dstX, jint dstY, jint dstWidth, jint dstHeight) {
	gdx2d_draw_pixmap(with(src), with(dst), srcX, srcY, srcWidth, srcHeight, dstX, dstY, dstWidth, dstHeight);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM* vm, void* reserved) {
	JNIEnv* env;
	if ((*vm)->GetEnv(vm, (void**)&env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
	load = dlsym(RTLD_NEXT, "Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_load");
	jclass matrix = (*env)->FindClass(env, "com/badlogic/gdx/math/Matrix4");
	if (!load || !matrix || (*env)->RegisterNatives(env, matrix, matrix4, 9) != JNI_OK) return JNI_ERR;
	return JNI_VERSION_1_6;
}
