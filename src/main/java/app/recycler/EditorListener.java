package app.recycler;

/**
 * Set on the editor's TouchSynchronizeLayout while a photo is shown (SkyEditorListener).
 */
public interface EditorListener {
}
