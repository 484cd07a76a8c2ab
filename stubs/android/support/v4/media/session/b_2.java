// Stand-in for support media-compat's MediaSessionCompat.unparcelWithClassLoader (not served here).
package android.support.v4.media.session;

import android.os.Bundle;

public final class b_2 {
    private b_2() {
    }

    public static Bundle a(Bundle bundle) {
        // Returns the bundle untouched, where the library first sets its class loader.
        return bundle;
    }
}
