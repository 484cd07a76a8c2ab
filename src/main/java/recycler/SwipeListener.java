package recycler;

/**
 * Receives the swipe of SwipeableButton (PowerlinesCallbacks is the one implementation).
 */
public interface SwipeListener {
}
