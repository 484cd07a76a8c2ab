// Stand-in for a merged class's library statics (Blurry's Blur.of, the GMS resource package name).
package t4;

import android.content.Context;
import android.graphics.Bitmap;

public class j_2 {
    /** Blurry's Blur.of: scales the source down by the sampling and box-blurs it with the radius. */
    public static Bitmap U(Context context, Bitmap source, f1.f_2 factor) {
        int sampling = Math.max(1, factor.d);
        int width = Math.max(1, factor.a / sampling);
        int height = Math.max(1, factor.b / sampling);
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        int radius = Math.max(0, factor.c);
        // Blurry blurs with RenderScript or a stack blur; this stub instead averages a square
        // window in one horizontal and one vertical box pass, so its results can differ.
        pixels = boxBlur(boxBlur(pixels, width, height, radius, true), width, height, radius, false);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int[] boxBlur(int[] in, int width, int height, int radius, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = horizontal ? in[line * width + k] : in[k * width + line];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                int value = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                out[horizontal ? line * width + i : i * width + line] = value;
            }
        }
        return out;
    }

    /** GMS resource package name: the app's own package. */
    public static String i0(Context context) {
        return context.getPackageName();
    }
}
