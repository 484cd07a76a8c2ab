// Stand-in for the library cache that EventCacheProvider builds, under its obfuscated name (library unclear, not served here).
package e;

import android.content.Context;

public final class a_2 {
    public a_2(Context context, int kind) {
    }
}
