/*
 * Applies the flag on whatever thread runs it, so posting it to the slider keeps the change on the
 * view's UI thread.
 */
package tasks;

import com.garlavia.widgets.ScrollableSlider;

/**
 * Posted to a ScrollableSlider by SdkUtils.postSetSelected: marks the slider selected or not and redraws it.
 */
public final class SelectedTask implements Runnable {
    public final ScrollableSlider slider;
    public final boolean selected;
    public final int kind;

    public SelectedTask(ScrollableSlider slider, boolean selected, int kind) {
        this.slider = slider;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public void run() {
        slider.setSelected(selected);
        // invalidate requests a redraw, so the slider's drawing picks up the new state on the next
        // frame.
        slider.invalidate();
    }
}
