/*
 * Plain holder that gives final, shared access to one SnapRecyclerView and adds no behaviour.
 */
package recycler;

import app.recycler.SnapRecyclerView;

/**
 * Links a SkyNameLayoutManager to the snapping list that it lays out.
 */
public final class RecyclerHolder {
    public final SnapRecyclerView recycler;

    public RecyclerHolder(SnapRecyclerView recycler) {
        this.recycler = recycler;
    }
}
