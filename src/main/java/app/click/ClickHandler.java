package app.click;

import android.view.View;

import app.listeners.PositionListener;
import app.ui.adapters.SelectAdapter;

/**
 * Row click of a SelectAdapter list (kind 5): the tapped row's position goes to the adapter's selection
 * (FilterAdapter, SkyAdapter) and the carousel scrolls it to the centre.
 */
public final class ClickHandler implements View.OnClickListener {
    public final SelectAdapter adapter;
    public final int kind;

    public ClickHandler(SelectAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (adapter.imageState == null) {
            return;
        }
        int position = adapter.imageState.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        adapter.imageState.smoothScrollToPosition(position);
        ((PositionListener) adapter).onPositionSelected(position);
    }
}
