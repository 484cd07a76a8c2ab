// Stand-in for support media-compat's MediaMetadataCompat (not served here) under the name android.support.v4.media.MediaMetadataCompat (built from a Parcel by a merged creator); not reached.
package android.support.v4.media;

import android.os.Parcel;

public class MediaMetadataCompat {
    /**
     * Ignores the parcel, which the library reads.
     */
    public MediaMetadataCompat(Parcel parcel) {
    }
}
