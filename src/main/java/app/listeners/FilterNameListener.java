package app.listeners;

/**
 * Marks the owner of a filter-collection list (FilterAdapter mode 0); selection goes to FilterEditorViewModel.
 */
public interface FilterNameListener {
}
