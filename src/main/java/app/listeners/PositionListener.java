package app.listeners;

/**
 * Told which row of a snapping list was picked.
 */
public interface PositionListener {
    void onPositionSelected(int position);
}
