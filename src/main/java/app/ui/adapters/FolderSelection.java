package app.ui.adapters;

/**
 * Pairs a row position with its FolderAdapter; FolderAdapter attaches one to each bound row's
 * SettingEntry.
 */
public final class FolderSelection {
    public final int position;
    public final FolderAdapter adapter;

    public FolderSelection(int position, FolderAdapter folderAdapter) {
        this.position = position;
        this.adapter = folderAdapter;
    }
}
