package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.q1_2;

import app.binding.LabelBaseBinding;

/**
 * Row holder for mode 2 labels, built from item_select_sky_name.
 */
public final class SkyNameViewHolder extends q1_2 {
    public LabelBaseBinding binding;

    public SkyNameViewHolder(View view, LabelBaseBinding labelBaseBinding) {
        super(view);
        this.binding = labelBaseBinding;
    }
}
