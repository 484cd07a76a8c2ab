/*
 * A one-method callback through which pickers report a chosen index.
 */
package app.listeners;

/**
 * Receives the position picked in a list or wheel (FilterAdapter, SkyAdapter, the tool view models).
 */
public interface PositionListener {
    void onPositionSelected(int position);
}
