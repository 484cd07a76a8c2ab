package app.editor.tools;

import app.model.ImageItem;
import app.ui.adapters.UploadPhotoSelection;

/**
 * Holds a photo item together with its selection adapter, which is set after construction.
 */
public final class AlbumHolder {
    public final ImageItem image;
    public UploadPhotoSelection adapter;

    public AlbumHolder(ImageItem imageItem) {
        this.image = imageItem;
    }
}
