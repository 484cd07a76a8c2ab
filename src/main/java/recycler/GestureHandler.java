/*
 * One listener class serves two widgets and switches on kind; each callback checks its own kind
 * first and ignores gestures meant for the other widget.
 */
package recycler;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.editor.ImageEditor;
import app.editor.tools.AdjustmentListener;

import com.garlavia.widgets.ScrollableSlider;
import com.garlavia.widgets.TouchSynchronizeLayout;

/**
 * Gestures of the editor's widgets, by kind: 1 a double tap on a ScrollableSlider returns it to its
 * default value; 2 a long press on the TouchSynchronizeLayout shows the original photo until the
 * finger lifts (the layout then renders the result again).
 */
public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final View view;
    public final int kind;

    public GestureHandler(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // Declines (returns false) for every kind but 1.
        if (kind != 1) {
            return false;
        }
        ScrollableSlider slider = (ScrollableSlider) view;
        slider.setSliderPosition(slider.getDefaultValue());
        // Without a listener only the slider moves. With one, the default value is also applied,
        // and that listener must be an AdjustmentListener for the cast to succeed.
        if (slider.valueChangeListener != null) {
            ((AdjustmentListener) slider.valueChangeListener).applyValue(slider.getDefaultValue());
        }
        slider.invalidate();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        // All three conditions must hold, or the press is ignored. Emitting the original into
        // renderer makes every renderer subscriber draw it in place of the result.
        if (kind == 2 && ((TouchSynchronizeLayout) view).touchListener != null && ImageEditor.originalBitmap != null) {
            ImageEditor.renderer.onNext(ImageEditor.originalBitmap);
        }
    }
}
