/*
 * Checks whether a touch falls inside the dialog's content area, shifted by the window's left and
 * top insets. A touch inside is left for normal handling. Any other touch is copied and passed to
 * the dialog. A release outside the area is first turned into ACTION_OUTSIDE, so the dialog
 * receives it as a touch outside its window.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TouchOutsideListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int touchLeftInset;
    public final int touchTopInset;

    /**
     * Only the left and top insets are kept, because only the origin of the content bounds is
     * shifted.
     */
    public TouchOutsideListener(Dialog dialog, Rect windowInsets) {
        this.dialog = dialog;
        touchLeftInset = windowInsets.left;
        touchTopInset = windowInsets.top;

        final ViewConfiguration vc = ViewConfiguration.get(dialog.getContext());
        vc.getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final View decorView = v.findViewById(android.R.id.content);
        // For example, a left inset of 16 with the content at left 0 and width 300 gives a
        // horizontal range from 16 to 316.
        final int touchAreaLeft = touchLeftInset + decorView.getLeft();
        int touchAreaRight = touchAreaLeft + decorView.getWidth();
        final int touchAreaTop = touchTopInset + decorView.getTop();
        final int touchAreaBottom = touchAreaTop + decorView.getHeight();

        final RectF touchArea = new RectF(touchAreaLeft, touchAreaTop, touchAreaRight, touchAreaBottom);
        // Returning false lets the view run its own touch handling for touches inside the content.
        if (touchArea.contains(event.getX(), event.getY())) {
            return false;
        }

        // The dialog gets a copy, so the change of action below does not alter the event the
        // caller still owns.
        final MotionEvent touchEvent = MotionEvent.obtain(event);

        // A touch released outside the content is passed on as an outside touch.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        v.performClick();

        return dialog.onTouchEvent(touchEvent);
    }
}
