// Stand-in for AndroidX core's WindowInsetsCompat (final in the real library) under the obfuscated name o0.u1_2.
package o0;

import androidx.core.view.WindowInsetsCompat;

public class u1_2 {
    public final WindowInsetsCompat insets;

    public u1_2(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    /** getSystemWindowInsetBottom */
    public int c() {
        return insets == null ? 0 : insets.getSystemWindowInsetBottom();
    }

    /** getSystemWindowInsetLeft */
    public int d() {
        return insets == null ? 0 : insets.getSystemWindowInsetLeft();
    }

    /** getSystemWindowInsetRight */
    public int e() {
        return insets == null ? 0 : insets.getSystemWindowInsetRight();
    }

    /** getSystemWindowInsetTop */
    public int f() {
        return insets == null ? 0 : insets.getSystemWindowInsetTop();
    }

    /** isConsumed */
    public boolean g() {
        return insets != null && insets.isConsumed();
    }
}
