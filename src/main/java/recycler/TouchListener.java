package recycler;

/**
 * Receives the end of a touch on the editor image of TouchSynchronizeLayout (SkyEditorListener is the one implementation).
 */
public interface TouchListener {
}
