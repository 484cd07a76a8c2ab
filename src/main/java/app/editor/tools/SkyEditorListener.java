/*
 * Implements EditorListener and keeps one final SkyToolViewModel reference. It declares no methods
 * of its own.
 */
package app.editor.tools;

import app.recycler.EditorListener;

public final class SkyEditorListener implements EditorListener {
    public final SkyToolViewModel editor;

    public SkyEditorListener(SkyToolViewModel skyToolViewModel) {
        editor = skyToolViewModel;
    }
}
