/*
 * Turns a tap on a list row into a selection. The row's adapter position comes from its parent
 * RecyclerView, the list scrolls there, and the position goes to the adapter.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PositionListener;

/**
 * Row click of a SelectAdapter list (kind 5): the carousel scrolls the tapped row to the centre and its
 * position goes to the adapter's selection (FilterAdapter, SkyAdapter).
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object adapter;
    public final int kind;

    public ClickHandler(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Views that are not direct children of a RecyclerView are ignored.
        if (!(view.getParent() instanceof RecyclerView)) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) view.getParent();
        int position = recyclerView.getChildAdapterPosition(view);
        // NO_POSITION (-1), as for a row being removed or not yet laid out, causes neither a
        // scroll nor a selection.
        if (position < 0) {
            return;
        }
        recyclerView.smoothScrollToPosition(position);
        ((PositionListener) adapter).onPositionSelected(position);
    }
}
