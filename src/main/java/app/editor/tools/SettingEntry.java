/*
 * Pairs a fixed string key with a FolderSelection set later.
 */
package app.editor.tools;

import app.ui.adapters.FolderSelection;

public final class SettingEntry {
    public final String key;
    public FolderSelection setting;

    public SettingEntry(String str) {
        this.key = str;
    }
}
