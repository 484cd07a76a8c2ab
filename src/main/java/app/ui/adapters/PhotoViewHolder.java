package app.ui.adapters;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Row holder for UploadPhotoAdapter; its binding comes from DataBindingUtil.bind on the inflated
 * view, and the adapter null-checks it before setting variables.
 */
public final class PhotoViewHolder extends ViewHolder {
    public final ViewDataBinding binding;

    public PhotoViewHolder(View itemView) {
        super(itemView);
        this.binding = DataBindingUtil.bind(itemView);
    }
}
