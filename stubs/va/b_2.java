// Stand-in for an Iterable SDK bitmap-load success callback under its obfuscated name (not served here).
package va;

import android.widget.ImageView;

public final class b_2 {
    public b_2(ImageView imageView) {
    }
}
