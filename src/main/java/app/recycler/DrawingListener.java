package app.recycler;

/**
 * Receives the eraser strokes of a FingerDrawer (ToolModeListener).
 */
public interface DrawingListener {
}
