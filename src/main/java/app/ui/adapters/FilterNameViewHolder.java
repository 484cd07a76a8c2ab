/*
 * Row holder for mode 0 of FilterAdapter; its TextBaseBinding supplies the label and is
 * null-checked before use.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.TextBaseBinding;

public final class FilterNameViewHolder extends ViewHolder {
    public TextBaseBinding binding;

    public FilterNameViewHolder(View view, TextBaseBinding textBaseBinding) {
        super(view);
        this.binding = textBaseBinding;
    }
}
