package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.q1_2;
import androidx.recyclerview.widget.r0_2;

import com.skylum.garlavia.R;

import java.util.ArrayList;

import app.editor.tools.AlbumHolder;
import app.model.ImageItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists ImageItem entries for upload; each bind wraps one in a fresh AlbumHolder.
 */
public final class UploadPhotoAdapter extends r0_2 {
    public final UploadClickListener listener;
    public ArrayList items;

    public UploadPhotoAdapter(UploadClickListener uploadClickListener) {
        Intrinsics.checkNotNullParameter(uploadClickListener, "photoClickListener");
        this.listener = uploadClickListener;
        this.items = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.r0_2
    public final int b() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.r0_2
    public final void f(q1_2 holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        int realPosition = photoViewHolder.getAdapterPosition();
        // items must hold ImageItem objects, or the cast below throws ClassCastException.
        Object obj = this.items.get(realPosition);
        Intrinsics.checkNotNullExpressionValue(obj, "items[realPosition]");
        AlbumHolder albumHolder = new AlbumHolder((ImageItem) obj);
        ViewDataBinding binding = photoViewHolder.binding;
        if (binding != null) {
            binding.setVariable(4, albumHolder);
        }
        // The adapter link is set after the binding call, so it is still null while that call
        // runs.
        albumHolder.adapter = new UploadPhotoSelection(this);
    }

    @Override // androidx.recyclerview.widget.r0_2
    public final q1_2 g(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_upload_photo, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new PhotoViewHolder(view);
    }
}
