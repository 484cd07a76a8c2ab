package app.recycler;

/**
 * Receives the erase brush strokes of FingerDrawer (ToolModeListener is the one implementation).
 */
public interface DrawingListener {
}
