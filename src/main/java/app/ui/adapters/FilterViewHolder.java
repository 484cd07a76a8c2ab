/*
 * Row holder for mode 1 of FilterAdapter; its TextAndIconBinding may be null when inflation gave
 * another binding type.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.TextAndIconBinding;

public final class FilterViewHolder extends ViewHolder {
    public TextAndIconBinding binding;

    public FilterViewHolder(View view, TextAndIconBinding textAndIconBinding) {
        super(view);
        this.binding = textAndIconBinding;
    }
}
