package util;

import android.content.res.Resources;

/**
 * Sizes the snapping lists use.
 */
public final class Dimensions {
    private Dimensions() {
    }

    /**
     * Horizontal padding of a snapping list, both sides together: the screen width, so that half
     * of it on each side lets the first and the last item scroll to the centre.
     */
    public static int horizontalInset() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
