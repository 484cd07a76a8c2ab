// Alias of AndroidX core's ViewCompat under the obfuscated name o0.x0_2.
package o0;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class x0_2 {
    /** ViewCompat's animator map (private in the real class). */
    public static final WeakHashMap a = new WeakHashMap();

    private x0_2() {
    }

    /** animate */
    public static f1_2 b(View view) {
        return new f1_2(ViewCompat.animate(view));
    }
}
