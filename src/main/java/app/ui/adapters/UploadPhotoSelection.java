package app.ui.adapters;

/**
 * Back-reference to its UploadPhotoAdapter, attached to each bound row's AlbumHolder.
 */
public final class UploadPhotoSelection {
    public final UploadPhotoAdapter adapter;

    public UploadPhotoSelection(UploadPhotoAdapter uploadPhotoAdapter) {
        this.adapter = uploadPhotoAdapter;
    }
}
