/*
 * Gesture listener whose only decision is made at touch-down, where it claims the gesture exactly
 * when the drawer is enabled.
 */
package recycler;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.garlavia.widgets.FingerDrawer;

/**
 * The eraser's gesture listener: FingerDrawer handles the stroke itself, this only claims the gesture.
 */
public final class EraserGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final FingerDrawer drawer;
    public final int kind;

    public EraserGestureListener(FingerDrawer drawer, int kind) {
        this.drawer = drawer;
        this.kind = kind;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // The detector reports this result for the down event, so a disabled drawer leaves the
        // touch unclaimed.
        return drawer.isEnabled();
    }
}
