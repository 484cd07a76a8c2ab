// Stand-in for support media-compat's MediaBrowserCompat.MediaItem (not served here) under the name android.support.v4.media.MediaBrowserCompat$MediaItem (built from a Parcel by a merged creator); not reached.
package android.support.v4.media;

import android.os.Parcel;

public class MediaBrowserCompat$MediaItem {
    /**
     * Ignores the parcel, which the library reads.
     */
    public MediaBrowserCompat$MediaItem(Parcel parcel) {
    }
}
