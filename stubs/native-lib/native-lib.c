// Stand-in for the native image engine (libnative-lib.so, the `external` functions of MiplInterface); not served here.
/*
 * Every result is computed from the input: the setup image, the configured effect and the named
 * parameters. Plain rules, one per effect:
 *
 * Pixels. setup/process/addImageParameter get Bitmap.getPixels ints (0xAARRGGBB, not
 * premultiplied, row-major, stride = width). Results go back as NativeImageData.image, premultiplied,
 * in the order that Bitmap.copyPixelsFromBuffer(IntBuffer) reads where the library runs: built for
 * Android (__ANDROID__), RGBA bytes, i.e. ints 0xAABBGGRR; built for the Linux host that Robolectric
 * runs on, 0xAARRGGBB, the order of getPixels (tried: both the LEGACY and the NATIVE graphics mode
 * of Robolectric 4.18 read the ints that way, the host's N32 being BGRA in memory).
 * Every process() starts again from the setup image.
 *
 * Parameters. Numeric, file and image parameters are kept by key until replaced (configure keeps
 * them, so a sky texture survives switching between the sky tools). String parameters apply to the
 * next process() only. Numeric values are clamped to the [min, max] given with them.
 *
 * MIPLLUTMappingEffect. MIPLLUTMappingEffectFile holds a 3D LUT in the text ".cube" format:
 *   lines "# ..." (comments), "TITLE ...", "LUT_3D_SIZE N" (2..64), optional "DOMAIN_MIN r g b" and
 *   "DOMAIN_MAX r g b" (default 0 0 0 / 1 1 1), then N*N*N lines "r g b" (floats, 0..1), red
 *   changing fastest, then green, then blue. Colours are looked up with trilinear interpolation.
 *   MIPLLUTMappingEffectAmount (0..100, default 100) blends original (0) to mapped (100).
 *   A missing or unreadable file gives the image unchanged and status "No LUT".
 *
 * Sky. At setup (and for the array form of process) the sky is found as: pixels in the upper 60 %
 *   of the image that are bright and bluish (blue >= red, blue >= 0.9 * green, max channel >= 100)
 *   or bright and grey (min channel >= 170), connected (4-neighbours) to the top edge; a gap of up to
 *   3 rows between such pixels (a wire, a thin branch) counts as sky too. A sky covering
 *   at least 1 % of the image counts as found; isPossibleToConfigure("MIPLSkyReplacementEffect")
 *   answers that. MIPLSkyReplacementEffect paints the texture (the image parameter whose key
 *   contains "sky" or "texture", else the latest image parameter) over the sky pixels only:
 *   the texture is scaled to cover the image width and the sky's height times a zoom of
 *   1 + 0.25 * (HorizonPosition + 100) / 100 (1..1.5), HorizontalPosition / VerticalPosition
 *   (-100..100) slide it over the slack left by that zoom (-100 = left/top edge, 100 = right/bottom),
 *   Flip >= 0.5 mirrors it left-right. Tone on the texture: Brightness (-100..100) scales by
 *   1 + 0.5 * b/100; Warmth (-100..100) adds/subtracts 0.1 * w/100 * 255 to red/blue; Haze > 0 mixes
 *   towards light grey by 0.6 * haze/100, Haze < 0 raises contrast by 0.5 * -haze/100.
 *   RelightStrength (0..100) tints the rest of the image towards the texture's mean colour by
 *   0.2 * strength/100. The mask tools work on a copy of the found sky: CloseGaps (0..40) adds
 *   pixels that have sky within CloseGaps/4 rows both above and below; Global (0..100) grows the
 *   sky down by Global/100 * height/10 rows; FixDetails (0..100) keeps FixDetails/200 of the photo
 *   on the sky's edge pixels. Defocus (0..100) box-blurs the toned texture sample with a radius of
 *   Defocus/100 * width/40 (0: sharp). Water is the pixels below the sky's bottom row that pass the
 *   sky test above but are not connected to the top edge at any row (the old sky's reflection);
 *   there the new sky mirrored about its bottom row, box-blurred across by a radius of
 *   WaterBlur/100 * width/20, is blended in by ReflectionAmount/100 (0..100); no water, no change.
 *   No texture: status "No sky texture"; no sky: status
 *   "No sky detected"; in both cases the image comes back unchanged.
 *
 * MIPLHighlightsShadowsEffect. Y = luminance 0..1. MIPLShadows s (-100..100) adds
 *   0.35 * s/100 * (1 - Y/0.5)^2 (only where Y < 0.5); MIPLHighlights h adds
 *   0.35 * h/100 * ((Y - 0.5)/0.5)^2 (only where Y > 0.5); the same offset to R, G and B.
 *
 * MIPLAccentEffect. a = MIPLAccentAmount/100 (0..100). Each channel moves towards an S-curve
 *   x*x*(3-2x) by a, then saturation (distance from the pixel's grey) grows by 1 + 0.3 * a.
 *
 * MIPLEraseEffect. With string parameter Type = "Wires": thin dark lines are found as pixels that
 *   are darker by at least 30 (luminance, 0..255) than both the pixels 3 rows above and 3 rows below,
 *   which are brighter than 90; 8-connected groups of them whose width is at least
 *   max(12, width/8) are wires. None: the image unchanged and status "No wires detected". Otherwise
 *   the wire pixels (grown by one pixel) are filled and the status is "OK".
 *   Without Type = "Wires" the mask is the latest image parameter whose key contains "mask" or "erase",
 *   else the latest image parameter, scaled to the image; pixels whose alpha is >= 64 join the strokes
 *   kept since setup, or leave them when the key contains "restore" (the setup image comes back
 *   there); the kept strokes are filled. Status "OK". Filling: layer by layer from the unmasked border inward, each masked pixel becomes
 *   the average of its already known 8-neighbours.
 *
 * Other effects (or none configured) return the image unchanged with status "OK".
 * extractAssets creates the given directory (nothing to copy: this engine needs no bundled files);
 * a null directory is ignored.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <math.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>
#include <errno.h>

#define SKY_EFFECT "MIPLSkyReplacementEffect"

typedef struct NumParam { char *key; float value; struct NumParam *next; } NumParam;
typedef struct StrParam { char *key; char *value; struct StrParam *next; } StrParam;
typedef struct FileParam { char *key; unsigned char *data; int size; char *name; struct FileParam *next; } FileParam;
typedef struct ImgParam { char *key; uint32_t *px; int w, h; long serial; struct ImgParam *next; } ImgParam;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static uint32_t *base_px;     /* setup image, 0xAARRGGBB */
static int base_w, base_h;
static unsigned char *base_sky;
static int base_sky_found;
static char current_effect[128];
static NumParam *num_params;
static StrParam *str_params;
static FileParam *file_params;
static ImgParam *img_params;
static long img_serial;
static unsigned char *erase_kept;  /* erase strokes since setup (setup-image size) */

static char *dup_jstring(JNIEnv *env, jstring s) {
    if (s == NULL) return strdup("");
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *r = strdup(c ? c : "");
    if (c) (*env)->ReleaseStringUTFChars(env, s, c);
    return r;
}

static float num_param(const char *key, float def) {
    for (NumParam *p = num_params; p; p = p->next) if (strcmp(p->key, key) == 0) return p->value;
    return def;
}

static const char *str_param(const char *key) {
    for (StrParam *p = str_params; p; p = p->next) if (strcmp(p->key, key) == 0) return p->value;
    return NULL;
}

static void clear_str_params(void) {
    while (str_params) { StrParam *n = str_params->next; free(str_params->key); free(str_params->value); free(str_params); str_params = n; }
}

static FileParam *file_param(const char *key) {
    for (FileParam *p = file_params; p; p = p->next) if (strcmp(p->key, key) == 0) return p;
    return NULL;
}

/* The image parameter whose key contains one of the words (case-insensitive), else the latest. */
static ImgParam *image_param_for(const char *w1, const char *w2) {
    ImgParam *latest = NULL;
    for (ImgParam *p = img_params; p; p = p->next) {
        if (strcasestr(p->key, w1) || strcasestr(p->key, w2)) return p;
        if (!latest || p->serial > latest->serial) latest = p;
    }
    return latest;
}

static inline int clampi(int v) { return v < 0 ? 0 : (v > 255 ? 255 : v); }
static inline float clampf(float v, float lo, float hi) { return v < lo ? lo : (v > hi ? hi : v); }
#define A_(p) (((p) >> 24) & 255)
#define R_(p) (((p) >> 16) & 255)
#define G_(p) (((p) >> 8) & 255)
#define B_(p) ((p) & 255)
static inline uint32_t argb(int a, int r, int g, int b) {
    return ((uint32_t)clampi(a) << 24) | ((uint32_t)clampi(r) << 16) | ((uint32_t)clampi(g) << 8) | (uint32_t)clampi(b);
}
static inline float luma(uint32_t p) { return 0.299f * R_(p) + 0.587f * G_(p) + 0.114f * B_(p); }

/* ---------- sky detection ---------- */
static inline int sky_candidate(uint32_t q) {
    int r = R_(q), g = G_(q), b = B_(q);
    int mx = r > g ? (r > b ? r : b) : (g > b ? g : b), mn = r < g ? (r < b ? r : b) : (g < b ? g : b);
    return (b >= r && b * 10 >= g * 9 && mx >= 100) || mn >= 170;
}

/* A candidate, or a gap of at most 3 rows between candidates above and below (a thin line). */
static int sky_or_gap(const uint32_t *px, int w, int h, int i) {
    if (sky_candidate(px[i])) return 1;
    int x = i % w, y = i / w, above = 0, below = 0;
    for (int a = 1; a <= 3 && !above; a++) if (y - a >= 0) above = sky_candidate(px[(long)(y - a) * w + x]);
    for (int b = 1; b <= 3 && !below; b++) if (y + b < h) below = sky_candidate(px[(long)(y + b) * w + x]);
    return above && below;
}

/* Marks the sky-test pixels (or gaps) in rows 0..ylimit-1 connected to the top edge; returns their count. */
static long connected_sky(const uint32_t *px, int w, int h, int ylimit, unsigned char *sky) {
    memset(sky, 0, (size_t)w * h);
    int *stack = malloc(sizeof(int) * (size_t)w * ylimit + 4);
    int sp = 0, count = 0;
    for (int x = 0; x < w; x++) if (sky_or_gap(px, w, h, x)) { sky[x] = 1; stack[sp++] = x; }
    while (sp > 0) {
        int i = stack[--sp]; count++;
        int x = i % w, y = i / w;
        int nb[4] = { x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < ylimit - 1 ? i + w : -1 };
        for (int k = 0; k < 4; k++) {
            int j = nb[k];
            if (j >= 0 && !sky[j] && sky_or_gap(px, w, h, j)) { sky[j] = 1; stack[sp++] = j; }
        }
    }
    free(stack);
    return count;
}

static int detect_sky(const uint32_t *px, int w, int h, unsigned char *sky) {
    int ylimit = (int)(h * 0.6f);
    long count = connected_sky(px, w, h, ylimit < 1 ? 1 : ylimit, sky);
    return count > 0 && count * 100 >= (long)w * h;
}

/* ---------- LUT ---------- */
typedef struct { int n; float *t; float dmin[3], dmax[3]; } Lut;

static int parse_cube(const unsigned char *data, int size, Lut *lut) {
    char *text = malloc((size_t)size + 1);
    memcpy(text, data, (size_t)size); text[size] = 0;
    lut->n = 0; lut->t = NULL;
    for (int k = 0; k < 3; k++) { lut->dmin[k] = 0; lut->dmax[k] = 1; }
    int filled = 0, total = 0;
    char *save = NULL;
    for (char *line = strtok_r(text, "\r\n", &save); line; line = strtok_r(NULL, "\r\n", &save)) {
        while (*line == ' ' || *line == '\t') line++;
        if (*line == 0 || *line == '#' || strncmp(line, "TITLE", 5) == 0 || strncmp(line, "LUT_1D", 6) == 0) continue;
        if (strncmp(line, "LUT_3D_SIZE", 11) == 0) {
            int n = atoi(line + 11);
            if (n < 2 || n > 64 || lut->t) { free(text); free(lut->t); lut->t = NULL; return 0; }
            lut->n = n; total = n * n * n; lut->t = malloc(sizeof(float) * 3 * (size_t)total);
            continue;
        }
        if (strncmp(line, "DOMAIN_MIN", 10) == 0) { sscanf(line + 10, "%f %f %f", &lut->dmin[0], &lut->dmin[1], &lut->dmin[2]); continue; }
        if (strncmp(line, "DOMAIN_MAX", 10) == 0) { sscanf(line + 10, "%f %f %f", &lut->dmax[0], &lut->dmax[1], &lut->dmax[2]); continue; }
        float r, g, b;
        if (lut->t && filled < total && sscanf(line, "%f %f %f", &r, &g, &b) == 3) {
            lut->t[3 * filled] = r; lut->t[3 * filled + 1] = g; lut->t[3 * filled + 2] = b; filled++;
        }
    }
    free(text);
    if (!lut->t || filled != total) { free(lut->t); lut->t = NULL; return 0; }
    return 1;
}

static void lut_lookup(const Lut *lut, float in[3], float out[3]) {
    int n = lut->n;
    float f[3]; int i0[3], i1[3];
    for (int k = 0; k < 3; k++) {
        float span = lut->dmax[k] - lut->dmin[k];
        float v = span > 0 ? (in[k] - lut->dmin[k]) / span : 0;
        v = clampf(v, 0, 1) * (n - 1);
        i0[k] = (int)floorf(v); if (i0[k] > n - 2) i0[k] = n - 2;
        f[k] = v - i0[k]; i1[k] = i0[k] + 1;
    }
    for (int c = 0; c < 3; c++) {
        float acc = 0;
        for (int corner = 0; corner < 8; corner++) {
            int ir = (corner & 1) ? i1[0] : i0[0], ig = (corner & 2) ? i1[1] : i0[1], ib = (corner & 4) ? i1[2] : i0[2];
            float wgt = ((corner & 1) ? f[0] : 1 - f[0]) * ((corner & 2) ? f[1] : 1 - f[1]) * ((corner & 4) ? f[2] : 1 - f[2]);
            acc += wgt * lut->t[3 * (ir + n * (ig + n * ib)) + c];
        }
        out[c] = acc;
    }
}

static const char *effect_lut(uint32_t *px, int w, int h) {
    FileParam *fp = file_param("MIPLLUTMappingEffectFile");
    Lut lut;
    if (!fp || !parse_cube(fp->data, fp->size, &lut)) return "No LUT";
    float amount = clampf(num_param("MIPLLUTMappingEffectAmount", 100.0f), 0, 100) / 100.0f;
    for (long i = 0; i < (long)w * h; i++) {
        uint32_t p = px[i];
        float in[3] = { R_(p) / 255.0f, G_(p) / 255.0f, B_(p) / 255.0f }, out[3];
        lut_lookup(&lut, in, out);
        float r = in[0] + (out[0] - in[0]) * amount, g = in[1] + (out[1] - in[1]) * amount, b = in[2] + (out[2] - in[2]) * amount;
        px[i] = argb(A_(p), (int)lroundf(r * 255), (int)lroundf(g * 255), (int)lroundf(b * 255));
    }
    free(lut.t);
    return "OK";
}

/* ---------- tone effects ---------- */
static const char *effect_highlights_shadows(uint32_t *px, int w, int h) {
    float s = clampf(num_param("MIPLShadows", 0), -100, 100) / 100.0f;
    float hl = clampf(num_param("MIPLHighlights", 0), -100, 100) / 100.0f;
    for (long i = 0; i < (long)w * h; i++) {
        uint32_t p = px[i];
        float y = luma(p) / 255.0f, d = 0;
        if (y < 0.5f) { float m = 1 - y / 0.5f; d = 0.35f * s * m * m; }
        else if (y > 0.5f) { float m = (y - 0.5f) / 0.5f; d = 0.35f * hl * m * m; }
        int off = (int)lroundf(d * 255);
        if (off) px[i] = argb(A_(p), R_(p) + off, G_(p) + off, B_(p) + off);
    }
    return "OK";
}

static const char *effect_accent(uint32_t *px, int w, int h) {
    float a = clampf(num_param("MIPLAccentAmount", 0), 0, 100) / 100.0f;
    if (a <= 0) return "OK";
    for (long i = 0; i < (long)w * h; i++) {
        uint32_t p = px[i];
        float c[3] = { R_(p) / 255.0f, G_(p) / 255.0f, B_(p) / 255.0f };
        for (int k = 0; k < 3; k++) { float x = c[k]; c[k] = x + a * (x * x * (3 - 2 * x) - x); }
        float grey = 0.299f * c[0] + 0.587f * c[1] + 0.114f * c[2];
        for (int k = 0; k < 3; k++) c[k] = grey + (c[k] - grey) * (1 + 0.3f * a);
        px[i] = argb(A_(p), (int)lroundf(c[0] * 255), (int)lroundf(c[1] * 255), (int)lroundf(c[2] * 255));
    }
    return "OK";
}

/* ---------- sky replacement ---------- */
/* Box blur of a w x h buffer of RGB floats, radius rx across and ry down, edge pixels repeated. */
static void box_blur(float *c, int w, int h, int rx, int ry) {
    float *line = malloc(sizeof(float) * 3 * (size_t)(w > h ? w : h));
    for (int down = 0; down < 2; down++) {
        int r = down ? ry : rx, n = down ? h : w, lines = down ? w : h;
        if (r <= 0) continue;
        for (int l = 0; l < lines; l++) {
            long step = down ? 3L * w : 3, first = down ? 3L * l : 3L * l * w;
            for (int k = 0; k < 3; k++) {
                float sum = 0;
                for (int j = -r; j <= r; j++) sum += c[first + step * (j < 0 ? 0 : (j >= n ? n - 1 : j)) + k];
                for (int i = 0; i < n; i++) {
                    line[3 * i + k] = sum / (2 * r + 1);
                    int out = i - r < 0 ? 0 : i - r, in = i + r + 1 >= n ? n - 1 : i + r + 1;
                    sum += c[first + step * in + k] - c[first + step * out + k];
                }
            }
            for (int i = 0; i < n; i++) for (int k = 0; k < 3; k++) c[first + step * i + k] = line[3 * i + k];
        }
    }
    free(line);
}

static const char *effect_sky(uint32_t *px, int w, int h, const unsigned char *sky, int found) {
    ImgParam *tex = image_param_for("sky", "texture");
    if (!tex || tex->w <= 0 || tex->h <= 0) return "No sky texture";
    if (!found) return "No sky detected";
    const unsigned char *found_sky = sky;
    unsigned char *mask = malloc((size_t)w * h);
    memcpy(mask, found_sky, (size_t)w * h);
    int gap = (int)lroundf(clampf(num_param("MIPLSkyReplacementCloseGaps", 0), 0, 40) / 4);
    int grow = (int)lroundf(clampf(num_param("MIPLSkyReplacementGlobal", 0), 0, 100) / 100 * h / 10);
    float keep = clampf(num_param("MIPLSkyReplacementFixDetails", 0), 0, 100) / 200.0f;
    for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
        if (found_sky[(long)y * w + x]) continue;
        int up = 0, down = 0, above = 0;
        for (int a = 1; a <= gap && !up; a++) if (y - a >= 0) up = found_sky[(long)(y - a) * w + x];
        for (int a = 1; a <= gap && !down; a++) if (y + a < h) down = found_sky[(long)(y + a) * w + x];
        for (int a = 1; a <= grow && !above; a++) if (y - a >= 0) above = found_sky[(long)(y - a) * w + x];
        if ((up && down) || above) mask[(long)y * w + x] = 1;
    }
    sky = mask;
    int bottom = 0;
    for (long i = 0; i < (long)w * h; i++) if (sky[i]) bottom = (int)(i / w);
    int skyh = bottom + 1;
    float zoom = 1.0f + 0.25f * (clampf(num_param("MIPLSkyReplacementHorizonPosition", 0), -100, 100) + 100) / 100.0f;
    float scale = fmaxf((float)w / tex->w, (float)skyh / tex->h) * zoom;
    float sw = tex->w * scale, sh = tex->h * scale;
    float hx = clampf(num_param("MIPLSkyReplacementHorizontalPosition", 0), -100, 100) / 100.0f;
    float vy = clampf(num_param("MIPLSkyReplacementVerticalPosition", 0), -100, 100) / 100.0f;
    float x0 = (sw - w) / 2 * (1 + hx), y0 = (sh - skyh) / 2 * (1 + vy);
    int flip = num_param("MIPLSkyReplacementFlip", 0) >= 0.5f;
    float bright = 1 + 0.5f * clampf(num_param("MIPLSkyReplacementBrightness", 0), -100, 100) / 100.0f;
    float warm = 0.1f * 255 * clampf(num_param("MIPLSkyReplacementWarmth", 0), -100, 100) / 100.0f;
    float haze = clampf(num_param("MIPLSkyReplacementHaze", 0), -100, 100) / 100.0f;
    float relight = 0.2f * clampf(num_param("MIPLSkyReplacementRelightStrength", 0), 0, 100) / 100.0f;
    float defocus = clampf(num_param("MIPLSkyReplacementDefocus", 0), 0, 100) / 100.0f;
    float reflection = clampf(num_param("MIPLSkyReplacementReflectionAmount", 0), 0, 100) / 100.0f;
    float water_blur = clampf(num_param("MIPLSkyReplacementWaterBlur", 0), 0, 100) / 100.0f;
    /* The new sky over rows 0..bottom: the texture sample, toned, then defocused. */
    float *new_sky = malloc(sizeof(float) * 3 * (size_t)w * skyh);
    for (int y = 0; y <= bottom; y++) {
        for (int x = 0; x < w; x++) {
            int tx = (int)((x + x0) / scale), ty = (int)((y + y0) / scale);
            if (tx >= tex->w) tx = tex->w - 1;
            if (ty >= tex->h) ty = tex->h - 1;
            if (flip) tx = tex->w - 1 - tx;
            uint32_t t = tex->px[(long)ty * tex->w + tx];
            float *c = new_sky + 3 * ((long)y * w + x);
            c[0] = R_(t) * bright + warm; c[1] = G_(t) * bright; c[2] = B_(t) * bright - warm;
            for (int k = 0; k < 3; k++) {
                if (haze > 0) c[k] += (205 - c[k]) * 0.6f * haze;
                else if (haze < 0) c[k] = (c[k] - 128) * (1 - 0.5f * haze) + 128;
                c[k] = clampf(c[k], 0, 255);
            }
        }
    }
    unsigned char *top_connected = reflection > 0 ? malloc((size_t)w * h) : NULL;
    if (top_connected) connected_sky(px, w, h, h, top_connected);
    int defocus_radius = (int)lroundf(defocus * w / 40);
    box_blur(new_sky, w, skyh, defocus_radius, defocus_radius);
    double sum[3] = { 0, 0, 0 }; long n = 0;
    for (int y = 0; y <= bottom; y++) {
        for (int x = 0; x < w; x++) {
            long i = (long)y * w + x;
            if (!sky[i]) continue;
            float c[3] = { new_sky[3 * i], new_sky[3 * i + 1], new_sky[3 * i + 2] };
            int edge = (x > 0 && !sky[i - 1]) || (x < w - 1 && !sky[i + 1]) || (y > 0 && !sky[i - w]) || (y < h - 1 && !sky[i + w]);
            float o[3] = { R_(px[i]), G_(px[i]), B_(px[i]) };
            for (int k = 0; k < 3; k++) {
                if (edge) c[k] += (o[k] - c[k]) * keep;
                c[k] = clampf(c[k], 0, 255);
                sum[k] += c[k];
            }
            n++;
            px[i] = argb(A_(px[i]), (int)lroundf(c[0]), (int)lroundf(c[1]), (int)lroundf(c[2]));
        }
    }
    int water_rows = h - 1 - bottom;
    if (reflection > 0 && water_rows > 0) {
        float *mirror = malloc(sizeof(float) * 3 * (size_t)w * water_rows);
        for (int y = bottom + 1; y < h; y++) {
            int my = 2 * bottom - y < 0 ? 0 : 2 * bottom - y;
            memcpy(mirror + 3L * (y - bottom - 1) * w, new_sky + 3L * my * w, sizeof(float) * 3 * (size_t)w);
        }
        box_blur(mirror, w, water_rows, (int)lroundf(water_blur * w / 20), 0);
        for (int y = bottom + 1; y < h; y++) {
            for (int x = 0; x < w; x++) {
                long i = (long)y * w + x;
                uint32_t p = px[i];
                if (!sky_candidate(p) || top_connected[i]) continue;
                float *m = mirror + 3 * ((long)(y - bottom - 1) * w + x);
                px[i] = argb(A_(p), (int)lroundf(R_(p) + (m[0] - R_(p)) * reflection), (int)lroundf(G_(p) + (m[1] - G_(p)) * reflection),
                             (int)lroundf(B_(p) + (m[2] - B_(p)) * reflection));
            }
        }
        free(mirror);
    }
    free(new_sky); free(top_connected);
    if (relight > 0 && n > 0) {
        float m[3] = { (float)(sum[0] / n), (float)(sum[1] / n), (float)(sum[2] / n) };
        for (long i = 0; i < (long)w * h; i++) {
            if (sky[i]) continue;
            uint32_t p = px[i];
            px[i] = argb(A_(p), (int)lroundf(R_(p) + (m[0] - R_(p)) * relight), (int)lroundf(G_(p) + (m[1] - G_(p)) * relight),
                         (int)lroundf(B_(p) + (m[2] - B_(p)) * relight));
        }
    }
    free(mask);
    return "OK";
}

/* ---------- erase ---------- */
static void fill_masked(uint32_t *px, int w, int h, unsigned char *mask) {
    long total = (long)w * h;
    int x0 = w, x1 = -1, y0 = h, y1 = -1;
    for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) if (mask[(long)y * w + x]) {
        if (x < x0) x0 = x;
        if (x > x1) x1 = x;
        if (y < y0) y0 = y;
        if (y > y1) y1 = y;
    }
    if (x1 < 0) return;
    unsigned char *next = malloc((size_t)total);
    for (;;) {
        int changed = 0, remaining = 0;
        memcpy(next, mask, (size_t)total);
        for (int y = y0; y <= y1; y++) for (int x = x0; x <= x1; x++) {
            long i = (long)y * w + x;
            if (!mask[i]) continue;
            int sr = 0, sg = 0, sb = 0, cnt = 0;
            for (int dy = -1; dy <= 1; dy++) for (int dx = -1; dx <= 1; dx++) {
                int xx = x + dx, yy = y + dy;
                if ((dx || dy) && xx >= 0 && yy >= 0 && xx < w && yy < h && !mask[(long)yy * w + xx]) {
                    uint32_t q = px[(long)yy * w + xx]; sr += R_(q); sg += G_(q); sb += B_(q); cnt++;
                }
            }
            if (cnt) { px[i] = argb(A_(px[i]), sr / cnt, sg / cnt, sb / cnt); next[i] = 2; changed = 1; }
            else remaining = 1;
        }
        /* pixels filled in this layer become known only for the next layer */
        for (int y = y0; y <= y1; y++) for (int x = x0; x <= x1; x++) {
            long i = (long)y * w + x;
            mask[i] = next[i] == 1;
        }
        if (!remaining || !changed) break;
    }
    free(next);
}

static const char *effect_erase(uint32_t *px, int w, int h) {
    long total = (long)w * h;
    unsigned char *mask = calloc((size_t)total, 1);
    const char *type = str_param("Type");
    if (type && strcmp(type, "Wires") == 0) {
        const int d = 3;
        unsigned char *cand = calloc((size_t)total, 1);
        for (int y = d; y < h - d; y++) for (int x = 0; x < w; x++) {
            long i = (long)y * w + x;
            float l = luma(px[i]), up = luma(px[i - (long)d * w]), dn = luma(px[i + (long)d * w]);
            if (up > 90 && dn > 90 && up - l >= 30 && dn - l >= 30) cand[i] = 1;
        }
        int minw = w / 8 > 12 ? w / 8 : 12, wires = 0;
        int *stack = malloc(sizeof(int) * (size_t)total), *comp = malloc(sizeof(int) * (size_t)total);
        for (long s = 0; s < total; s++) {
            if (cand[s] != 1) continue;
            int sp = 0, cn = 0, minx = w, maxx = -1;
            stack[sp++] = (int)s; cand[s] = 2;
            while (sp) {
                int i = stack[--sp]; comp[cn++] = i;
                int x = i % w, y = i / w;
                if (x < minx) minx = x;
                if (x > maxx) maxx = x;
                for (int dy = -1; dy <= 1; dy++) for (int dx = -1; dx <= 1; dx++) {
                    int xx = x + dx, yy = y + dy;
                    if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                    long j = (long)yy * w + xx;
                    if (cand[j] == 1) { cand[j] = 2; stack[sp++] = (int)j; }
                }
            }
            if (maxx - minx + 1 >= minw) {
                wires++;
                for (int k = 0; k < cn; k++) {
                    int x = comp[k] % w, y = comp[k] / w;
                    for (int dy = -1; dy <= 1; dy++) for (int dx = -1; dx <= 1; dx++) {
                        int xx = x + dx, yy = y + dy;
                        if (xx >= 0 && yy >= 0 && xx < w && yy < h) mask[(long)yy * w + xx] = 1;
                    }
                }
            }
        }
        free(stack); free(comp); free(cand);
        if (!wires) { free(mask); return "No wires detected"; }
    } else {
        ImgParam *m = NULL;
        for (ImgParam *p = img_params; p; p = p->next)
            if ((strcasestr(p->key, "mask") || strcasestr(p->key, "erase")) && (!m || p->serial > m->serial)) m = p;
        if (!m) m = image_param_for("mask", "erase");
        int keep = erase_kept && w == base_w && h == base_h, restore = m && strcasestr(m->key, "restore") != NULL;
        if (m && m->w > 0 && m->h > 0) {
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
                int mx = (int)((long)x * m->w / w), my = (int)((long)y * m->h / h);
                if (A_(m->px[(long)my * m->w + mx]) >= 64) (keep ? erase_kept : mask)[(long)y * w + x] = !restore;
            }
        }
        if (keep) memcpy(mask, erase_kept, (size_t)total);
    }
    fill_masked(px, w, h, mask);
    free(mask);
    return "OK";
}

/* ---------- running an effect ---------- */
static const char *run_effect(uint32_t *px, int w, int h, const unsigned char *sky, int sky_found, int array_form) {
    const char *e = current_effect;
    if (array_form && e[0] == 0) e = "MIPLLUTMappingEffect";
    if (strcmp(e, "MIPLLUTMappingEffect") == 0) return effect_lut(px, w, h);
    if (strcmp(e, SKY_EFFECT) == 0) return effect_sky(px, w, h, sky, sky_found);
    if (strcmp(e, "MIPLHighlightsShadowsEffect") == 0) return effect_highlights_shadows(px, w, h);
    if (strcmp(e, "MIPLAccentEffect") == 0) return effect_accent(px, w, h);
    if (strcmp(e, "MIPLEraseEffect") == 0) return effect_erase(px, w, h);
    return "OK";
}

/* ARGB (getPixels) -> premultiplied, in the order copyPixelsFromBuffer reads (see the top). */
static jobject make_result(JNIEnv *env, const uint32_t *px, int w, int h, const char *status) {
    jclass cls = (*env)->FindClass(env, "com/garlavia/utils/NativeImageData");
    if (!cls) return NULL;
    jobject obj = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    long total = (long)w * h;
    jintArray arr = (*env)->NewIntArray(env, (jsize)total);
    jint *out = malloc(sizeof(jint) * (size_t)(total > 0 ? total : 1));
    for (long i = 0; i < total; i++) {
        uint32_t p = px[i];
        unsigned a = A_(p), r = R_(p) * a / 255, g = G_(p) * a / 255, b = B_(p) * a / 255;
#ifdef __ANDROID__
        out[i] = (jint)((a << 24) | (b << 16) | (g << 8) | r);
#else
        out[i] = (jint)((a << 24) | (r << 16) | (g << 8) | b);
#endif
    }
    (*env)->SetIntArrayRegion(env, arr, 0, (jsize)total, out);
    free(out);
    (*env)->CallVoidMethod(env, obj, (*env)->GetMethodID(env, cls, "setWidth", "(I)V"), (jint)w);
    (*env)->CallVoidMethod(env, obj, (*env)->GetMethodID(env, cls, "setHeight", "(I)V"), (jint)h);
    (*env)->CallVoidMethod(env, obj, (*env)->GetMethodID(env, cls, "setImage", "([I)V"), arr);
    (*env)->CallVoidMethod(env, obj, (*env)->GetMethodID(env, cls, "setStatus", "(Ljava/lang/String;)V"),
                           (*env)->NewStringUTF(env, status));
    return obj;
}

static uint32_t *copy_pixels(JNIEnv *env, jintArray arr, int w, int h) {
    if (arr == NULL || w <= 0 || h <= 0) return NULL;
    long total = (long)w * h;
    if ((*env)->GetArrayLength(env, arr) < total) return NULL;
    uint32_t *px = malloc(sizeof(uint32_t) * (size_t)total);
    (*env)->GetIntArrayRegion(env, arr, 0, (jsize)total, (jint *)px);
    return px;
}

/* ---------- JNI entry points (com.garlavia.utils.MiplInterface) ---------- */
JNIEXPORT void JNICALL Java_com_garlavia_utils_MiplInterface_setup(JNIEnv *env, jobject thiz, jintArray rgba, jint width, jint height) {
    uint32_t *px = copy_pixels(env, rgba, width, height);
    pthread_mutex_lock(&lock);
    free(base_px); free(base_sky); free(erase_kept);
    base_px = px; base_w = px ? width : 0; base_h = px ? height : 0;
    erase_kept = px ? calloc((size_t)width * height, 1) : NULL;
    base_sky = px ? malloc((size_t)width * height) : NULL;
    base_sky_found = px ? detect_sky(px, width, height, base_sky) : 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_garlavia_utils_MiplInterface_configure(JNIEnv *env, jobject thiz, jstring effect) {
    char *e = dup_jstring(env, effect);
    pthread_mutex_lock(&lock);
    snprintf(current_effect, sizeof current_effect, "%s", e);
    pthread_mutex_unlock(&lock);
    free(e);
}

JNIEXPORT jboolean JNICALL Java_com_garlavia_utils_MiplInterface_isPossibleToConfigure(JNIEnv *env, jobject thiz, jstring effect) {
    char *e = dup_jstring(env, effect);
    jboolean r;
    pthread_mutex_lock(&lock);
    if (strcmp(e, SKY_EFFECT) == 0) r = base_px != NULL && base_sky_found;
    else r = base_px != NULL && (strcmp(e, "MIPLLUTMappingEffect") == 0 || strcmp(e, "MIPLHighlightsShadowsEffect") == 0
                                 || strcmp(e, "MIPLAccentEffect") == 0 || strcmp(e, "MIPLEraseEffect") == 0);
    pthread_mutex_unlock(&lock);
    free(e);
    return r;
}

JNIEXPORT void JNICALL Java_com_garlavia_utils_MiplInterface_addStringParameter(JNIEnv *env, jobject thiz, jstring key, jstring value) {
    char *k = dup_jstring(env, key), *v = dup_jstring(env, value);
    pthread_mutex_lock(&lock);
    StrParam *p;
    for (p = str_params; p && strcmp(p->key, k) != 0; p = p->next) {}
    if (p) { free(p->value); p->value = v; free(k); }
    else { p = malloc(sizeof *p); p->key = k; p->value = v; p->next = str_params; str_params = p; }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_garlavia_utils_MiplInterface_addNumericParameter(JNIEnv *env, jobject thiz, jstring name, jfloat value, jfloat min, jfloat max) {
    char *k = dup_jstring(env, name);
    float v = value;
    if (min <= max) v = clampf(v, min, max);
    pthread_mutex_lock(&lock);
    NumParam *p;
    for (p = num_params; p && strcmp(p->key, k) != 0; p = p->next) {}
    if (p) { p->value = v; free(k); }
    else { p = malloc(sizeof *p); p->key = k; p->value = v; p->next = num_params; num_params = p; }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_garlavia_utils_MiplInterface_addFileParameter(JNIEnv *env, jobject thiz, jstring key, jbyteArray data, jint size, jstring filename) {
    char *k = dup_jstring(env, key), *n = dup_jstring(env, filename);
    int len = data ? (*env)->GetArrayLength(env, data) : 0;
    if (size < len) len = size < 0 ? 0 : size;
    unsigned char *bytes = malloc((size_t)len + 1);
    if (len) (*env)->GetByteArrayRegion(env, data, 0, len, (jbyte *)bytes);
    pthread_mutex_lock(&lock);
    FileParam *p = file_param(k);
    if (p) { free(p->data); free(p->name); free(k); }
    else { p = malloc(sizeof *p); p->key = k; p->next = file_params; file_params = p; }
    p->data = bytes; p->size = len; p->name = n;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_garlavia_utils_MiplInterface_addImageParameter(JNIEnv *env, jobject thiz, jstring key, jintArray image, jint width, jint height) {
    char *k = dup_jstring(env, key);
    uint32_t *px = copy_pixels(env, image, width, height);
    pthread_mutex_lock(&lock);
    ImgParam *p;
    for (p = img_params; p && strcmp(p->key, k) != 0; p = p->next) {}
    if (p) { free(p->px); free(k); }
    else { p = malloc(sizeof *p); p->key = k; p->next = img_params; img_params = p; }
    p->px = px; p->w = px ? width : 0; p->h = px ? height : 0; p->serial = ++img_serial;
    pthread_mutex_unlock(&lock);
}

/* process(): the configured effect on the setup image; null before any setup. */
JNIEXPORT jobject JNICALL Java_com_garlavia_utils_MiplInterface_process__(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    if (!base_px) { pthread_mutex_unlock(&lock); return NULL; }
    int w = base_w, h = base_h;
    uint32_t *px = malloc(sizeof(uint32_t) * (size_t)w * h);
    memcpy(px, base_px, sizeof(uint32_t) * (size_t)w * h);
    const char *status = run_effect(px, w, h, base_sky, base_sky_found, 0);
    clear_str_params();
    pthread_mutex_unlock(&lock);
    jobject r = make_result(env, px, w, h, status);
    free(px);
    return r;
}

/* process(int[], w, h): the configured effect (the LUT mapping when none) on the given pixels. */
JNIEXPORT jobject JNICALL Java_com_garlavia_utils_MiplInterface_process___3III(JNIEnv *env, jobject thiz, jintArray rgba, jint width, jint height) {
    uint32_t *px = copy_pixels(env, rgba, width, height);
    if (!px) return make_result(env, NULL, 0, 0, "Invalid image");
    unsigned char *sky = malloc((size_t)width * height);
    pthread_mutex_lock(&lock);
    int found = strcmp(current_effect, SKY_EFFECT) == 0 ? detect_sky(px, width, height, sky) : 0;
    const char *status = run_effect(px, width, height, sky, found, 1);
    clear_str_params();
    pthread_mutex_unlock(&lock);
    jobject r = make_result(env, px, width, height, status);
    free(px); free(sky);
    return r;
}

JNIEXPORT void JNICALL Java_com_garlavia_utils_MiplInterface_extractAssets(JNIEnv *env, jobject thiz, jobject assetManager, jstring dir) {
    if (dir == NULL) return;
    char *d = dup_jstring(env, dir);
    for (char *s = d + 1; *s; s++) if (*s == '/') { *s = 0; mkdir(d, 0775); *s = '/'; }
    if (*d) mkdir(d, 0775);
    free(d);
}
