/*
 * Shows photos to upload in a RecyclerView, one item_upload_photo row per ImageItem in items. Each
 * bind wraps the item in a new AlbumHolder and passes it to the row's data binding as variable 4.
 * It then sets the holder's adapter field to an UploadPhotoSelection that points back to this
 * adapter.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.skylum.garlavia.R;

import java.util.ArrayList;

import app.editor.tools.AlbumHolder;
import app.model.ImageItem;
import kotlin.jvm.internal.Intrinsics;

public final class UploadPhotoAdapter extends Adapter {
    public final UploadClickListener listener;
    /**
     * Holds ImageItem objects; onBindViewHolder casts each element, so other element types fail
     * there.
     */
    public ArrayList items;

    public UploadPhotoAdapter(UploadClickListener uploadClickListener) {
        Intrinsics.checkNotNullParameter(uploadClickListener, "photoClickListener");
        this.listener = uploadClickListener;
        this.items = new ArrayList();
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(ViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        // The index comes from the holder's current adapter position rather than from the position
        // argument.
        int realPosition = photoViewHolder.getAdapterPosition();
        Object item = this.items.get(realPosition);
        Intrinsics.checkNotNullExpressionValue(item, "items[realPosition]");
        AlbumHolder albumHolder = new AlbumHolder((ImageItem) item);
        ViewDataBinding binding = photoViewHolder.binding;
        if (binding != null) {
            // The binding can be null, in which case the row shows nothing from the holder.
            binding.setVariable(4, albumHolder);
        }
        // The back-reference is set on the same AlbumHolder object the row's binding was given,
        // after it was handed over.
        albumHolder.adapter = new UploadPhotoSelection(this);
    }

    @Override // RecyclerView.Adapter
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_upload_photo, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new PhotoViewHolder(view);
    }
}
