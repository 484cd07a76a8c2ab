package app.recycler;

/**
 * Receives the eraser strokes of a FingerDrawer (EraseDrawingListener).
 */
public interface DrawingListener {
}
