// Alias of AndroidX core's ViewCompat under the obfuscated name o0.x0_2.
package o0;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class x0_2 {
    private x0_2() {
    }

    /** onApplyWindowInsets */
    public static u1_2 i(View view, u1_2 insets) {
        return insets.insets == null ? insets : new u1_2(ViewCompat.onApplyWindowInsets(view, insets.insets));
    }
}
