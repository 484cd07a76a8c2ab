package app.editor.tools;

import app.model.ImageItem;
import app.ui.adapters.UploadPhotoSelection;

/**
 * Holds an album item together with its selection adapter, which is set after construction.
 */
public final class AlbumHolder {
    public final ImageItem album;
    public UploadPhotoSelection adapter;

    public AlbumHolder(ImageItem imageItem) {
        this.album = imageItem;
    }
}
