/*
 * A record of one library photo as read from a MediaStore row; all fields are final.
 */
package app.model;

import android.net.Uri;

/**
 * One photo of the library grid: MediaStore id, content uri and the date column.
 */
public final class ImageItem {
    public final long id;
    public final Uri uri;
    public final long date;

    public ImageItem(long id, Uri uri, long date) {
        this.id = id;
        this.uri = uri;
        this.date = date;
    }
}
