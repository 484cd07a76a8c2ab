/*
 * Row holder for mode 2 of FilterAdapter; its LabelBaseBinding supplies the label and is
 * null-checked before use.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.LabelBaseBinding;

public final class SkyNameViewHolder extends ViewHolder {
    public LabelBaseBinding binding;

    public SkyNameViewHolder(View view, LabelBaseBinding labelBaseBinding) {
        super(view);
        this.binding = labelBaseBinding;
    }
}
