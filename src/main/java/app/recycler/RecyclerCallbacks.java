package app.recycler;

/**
 * Receives a SwipeableButton's swipes (PowerlinesCallbacks).
 */
public interface RecyclerCallbacks {
}
