/*
 * Computes sizes from the system display metrics rather than from a particular window's.
 */
package util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Sizes the snapping lists use.
 */
public final class Dimensions {
    private Dimensions() {
    }

    /**
     * Horizontal padding of a snapping list, both sides together: the screen width less one 64dp
     * item, so that with half of it on each side the first and the last item can snap to the centre.
     */
    public static int horizontalInset() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // For example, a width of 1080 px at density 2.625 gives 1080 − round(168.0) = 912 px,
        // which is 456 px per side.
        return metrics.widthPixels - Math.round(64 * metrics.density);
    }
}
