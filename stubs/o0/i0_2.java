// Alias of AndroidX core's ViewCompat (API 17 helpers) under the obfuscated name o0.i0_2.
package o0;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class i0_2 {
    private i0_2() {
    }

    /** getLayoutDirection */
    public static int d(View view) {
        return ViewCompat.getLayoutDirection(view);
    }

    /** getPaddingEnd */
    public static int e(View view) {
        return ViewCompat.getPaddingEnd(view);
    }

    /** getPaddingStart */
    public static int f(View view) {
        return ViewCompat.getPaddingStart(view);
    }

    /** setPaddingRelative */
    public static void k(View view, int start, int top, int end, int bottom) {
        ViewCompat.setPaddingRelative(view, start, top, end, bottom);
    }
}
