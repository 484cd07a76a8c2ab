package app.ui.adapters;

/**
 * Marks the owner of the library lists (LibraryViewModel) given to the album and photo adapters.
 */
public interface PhotoClickListener {
}
