// Stand-in for AndroidX core's ColorUtils under a merged name (delegating to the real class).
package colors;

import androidx.core.graphics.ColorUtils;

public final class ColorMath {
    public static final ThreadLocal tempArray = new ThreadLocal();

    private ColorMath() {
    }

    /** compositeColors */
    public static int overlay(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    /** setAlphaComponent */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
