/*
 * Captures the index and the list at construction. When run, it jumps there with scrollToPosition,
 * which moves without animation.
 */
package scroll;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted by ImageSelectBinding: scrolls the filter list to the selected LUT index once the list has
 * laid out its adapter.
 */
public final class ScrollRunnable implements Runnable {
    public final int index;
    public final RecyclerView view;

    public ScrollRunnable(int index, RecyclerView view) {
        this.index = index;
        this.view = view;
    }

    @Override
    public void run() {
        view.scrollToPosition(index);
    }
}
