package app.ui.adapters;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Row holder for FolderAdapter; its binding comes from DataBindingUtil.bind on the inflated view,
 * and FolderAdapter null-checks it before setting variables.
 */
public final class FolderViewHolder extends ViewHolder {
    public final ViewDataBinding binding;

    public FolderViewHolder(View itemView) {
        super(itemView);
        this.binding = DataBindingUtil.bind(itemView);
    }
}
