// Alias of AndroidX core's ViewCompat (API 20 helpers) under the obfuscated name o0.l0_2.
package o0;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class l0_2 {
    private l0_2() {
    }

    /** requestApplyInsets */
    public static void c(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
