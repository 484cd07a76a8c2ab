/*
 * Row holder whose IconBaseBinding is stored as given and may be null.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.IconBaseBinding;

public final class SelectableViewHolder extends ViewHolder {
    public IconBaseBinding binding;

    public SelectableViewHolder(View view, IconBaseBinding iconBaseBinding) {
        super(view);
        this.binding = iconBaseBinding;
    }
}
