// Stand-in for an Iterable SDK bitmap-load failure callback under its obfuscated name (not served here).
package va;

import android.net.Uri;

public final class a_2 {
    public a_2(Uri uri) {
    }
}
