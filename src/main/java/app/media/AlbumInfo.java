/*
 * Holds one album; the id and name are fixed, and count is the only mutable field, starting at 0.
 */
package app.media;

/**
 * One album of the photo library: its bucket id, display name and photo count.
 */
public final class AlbumInfo {
    public final String bucketId;
    public final String name;
    public int count;

    public AlbumInfo(String bucketId, String name) {
        this.bucketId = bucketId;
        this.name = name;
    }
}
