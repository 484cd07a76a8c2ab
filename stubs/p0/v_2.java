// Stand-in for AndroidX core's AccessibilityViewCommand under its obfuscated name.
package p0;

import android.view.View;

public interface v_2 {
    boolean f(View view);
}
