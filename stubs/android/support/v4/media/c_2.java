// Stand-in for support media-compat's MediaDescriptionCompat API 23 helper (not served here).
package android.support.v4.media;

import android.media.MediaDescription;
import android.net.Uri;

public final class c_2 {
    private c_2() {
    }

    public static Uri a(MediaDescription description) {
        return description.getMediaUri();
    }
}
