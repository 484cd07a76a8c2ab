/*
 * Defers a slider update by being posted to the slider and run later.
 */
package app.recycler;

import com.garlavia.widgets.ScrollableSlider;

/**
 * Posted to a ScrollableSlider by the bindings and SdkUtils: kind 0 sets the slider's default
 * (neutral) value, kind 1 its position; either way the slider is redrawn.
 */
public final class SliderResetTask implements Runnable {
    public final ScrollableSlider slider;
    public final float value;
    public final int kind;

    public SliderResetTask(ScrollableSlider slider, float value, int kind) {
        this.slider = slider;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0 moves the position, not only kind 1.
        if (kind == 0) {
            slider.setDefaultValue(value);
        } else {
            slider.setSliderPosition(value);
        }
        slider.invalidate();
    }
}
