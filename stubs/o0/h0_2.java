// Stand-in for AndroidX core's ViewCompat (API 16 helpers) under its obfuscated name.
package o0;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class h0_2 {
    private h0_2() {
    }

    /** getFitsSystemWindows */
    public static boolean b(View view) {
        return ViewCompat.getFitsSystemWindows(view);
    }
}
