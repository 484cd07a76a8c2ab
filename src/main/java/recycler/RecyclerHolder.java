package recycler;

import app.recycler.SnapRecyclerView;

/**
 * Links SkyNameLayoutManager to the SnapRecyclerView it lays out, so the layout manager can attach
 * the snap helper and rescale the children after each layout.
 */
public final class RecyclerHolder {
    public final SnapRecyclerView recycler;

    public RecyclerHolder(SnapRecyclerView recycler) {
        this.recycler = recycler;
    }
}
