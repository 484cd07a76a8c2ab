package app.ui.adapters;

import android.view.View;

import androidx.databinding.g_2;
import androidx.databinding.v_2;
import androidx.recyclerview.widget.q1_2;

/**
 * Row holder for item_folder; binding is built once from itemView.
 */
public final class FolderViewHolder extends q1_2 {
    public final v_2 binding;

    public FolderViewHolder(View itemView) {
        super(itemView);
        this.binding = g_2.a(itemView);
    }
}
