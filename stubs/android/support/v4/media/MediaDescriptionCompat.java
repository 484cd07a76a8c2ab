// Stand-in for support media-compat's MediaDescriptionCompat (not served here).
package android.support.v4.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public class MediaDescriptionCompat {
    /** the framework MediaDescription */
    public Object B;

    /**
     * Stores no argument, unlike the library, which keeps each one.
     */
    public MediaDescriptionCompat(String mediaId, CharSequence title, CharSequence subtitle, CharSequence description,
            Bitmap iconBitmap, Uri iconUri, Bundle extras, Uri mediaUri) {
    }
}
