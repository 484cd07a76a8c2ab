/*
 * Bridges RecyclerView scroll callbacks to SnapRecyclerView, so the child scaling is worked out
 * again on every scroll step.
 */
package androidx.recyclerview.widget;

import app.recycler.SnapRecyclerView;

/**
 * Scroll listener that SnapRecyclerView adds to itself: while the list scrolls, the per-child
 * scaling follows the scroll (SkyNameLayoutManager does the same after each layout).
 */
public final class SnapScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final int kind;

    public SnapScrollListener(RecyclerView recyclerView, int kind) {
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    /**
     * The stored view must be a SnapRecyclerView because it is cast here; the view that is
     * scrolling is passed as the argument.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ((SnapRecyclerView) this.recyclerView).applyToChildren(recyclerView);
    }
}
