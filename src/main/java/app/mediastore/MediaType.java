/*
 * Bundles what a MediaStore query for one kind of media needs; the projection order fixes the
 * column indexes readers use.
 */
package app.mediastore;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * MediaStore query of a media kind: collection uri, projection (id first, date second) and sort order.
 */
public enum MediaType {
    IMAGE(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            new String[]{"_id", "datetaken", "bucket_id", "bucket_display_name"}, "datetaken DESC");

    public final Uri uri;
    public final String[] projection;
    /**
     * Holds the sort order; for IMAGE, "datetaken DESC" puts the newest photos first.
     */
    public final String selection;

    MediaType(Uri uri, String[] projection, String selection) {
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
    }
}
