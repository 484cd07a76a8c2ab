package app.listeners;

/**
 * Receives a slider's value as it moves (AdjustmentListener is the implementation the view models hold).
 */
public interface SliderValue {
    void applyValue(float value);
}
