/*
 * A one-method callback that gets a continuous slider value while the user drags.
 */
package app.listeners;

/**
 * Receives a slider's value (0..1) as the user drags it; AdjustmentListener is the one implementation.
 */
public interface SliderValue {
    void applyValue(float value);
}
