// Stand-in for AndroidX core's OnApplyWindowInsetsListener under its obfuscated name, on the o0.u1_2 stand-in.
package o0;

import android.view.View;

public interface y_2 {
    u1_2 onApplyWindowInsets(View view, u1_2 insets);
}
