package app.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.q1_2;
import androidx.recyclerview.widget.r0_2;

import app.click.ClickHandler;
import app.recycler.SnapRecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base for tappable lists: subclasses supply createViewHolder, and g attaches a ClickHandler to
 * every holder created.
 */
public abstract class SelectAdapter extends r0_2 {
    public SnapRecyclerView recyclerView;
    public int selectedPosition;

    public abstract q1_2 createViewHolder(ViewGroup viewGroup);

    @Override // androidx.recyclerview.widget.r0_2
    public final q1_2 g(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        q1_2 holder = createViewHolder(viewGroup);
        holder.itemView.setOnClickListener(new ClickHandler(this, 5));
        return holder;
    }
}
