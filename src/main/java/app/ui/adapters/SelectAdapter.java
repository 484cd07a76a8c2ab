/*
 * Base class FilterAdapter extends: it keeps the selected row index and a SnapRecyclerView
 * reference. Because onCreateViewHolder is final, every holder a subclass creates through
 * createViewHolder gets the click listener.
 */
package app.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import app.click.ClickHandler;
import app.recycler.SnapRecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base for tappable lists: subclasses supply createViewHolder; onCreateViewHolder sets a ClickHandler on
 * every holder created.
 */
public abstract class SelectAdapter extends Adapter {
    public SnapRecyclerView recyclerView;
    /**
     * Written by subclasses in their selection handling; an int field, so it starts at 0.
     */
    public int selectedPosition;

    public abstract ViewHolder createViewHolder(ViewGroup viewGroup);

    @Override // RecyclerView.Adapter
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ViewHolder holder = createViewHolder(viewGroup);
        // The listener is set once when the holder is created, so recycled holders keep it across
        // rebinds.
        holder.itemView.setOnClickListener(new ClickHandler(this, 5));
        return holder;
    }
}
