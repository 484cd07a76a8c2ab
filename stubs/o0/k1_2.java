// Stand-in for AndroidX core's WindowInsetsCompat.Builder under its obfuscated name, on the o0.u1_2 stand-in.
package o0;

import androidx.core.view.WindowInsetsCompat;

public class k1_2 {
    public final WindowInsetsCompat.Builder builder;

    public k1_2(u1_2 insets) {
        this.builder = insets.insets == null ? new WindowInsetsCompat.Builder() : new WindowInsetsCompat.Builder(insets.insets);
    }

    /** setSystemWindowInsets */
    public void d(h0.c_2 insets) {
        builder.setSystemWindowInsets(insets.insets);
    }

    /** build */
    public u1_2 b() {
        return new u1_2(builder.build());
    }
}
