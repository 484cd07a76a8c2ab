/*
 * Shows a list of folder names in a RecyclerView, one item_folder row per String in items. Each
 * bind wraps the name in a new SettingEntry and passes it to the row's data binding as variable 4.
 * It then attaches a FolderSelection holding the row's adapter position and this adapter.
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

import app.editor.tools.SettingEntry;
import kotlin.jvm.internal.Intrinsics;

public final class FolderAdapter extends Adapter {
    public final PhotoClickListener listener;
    /**
     * Holds Strings; onBindViewHolder casts each element to String, so other element types fail
     * there.
     */
    public ArrayList items;

    public FolderAdapter(PhotoClickListener photoClickListener) {
        Intrinsics.checkNotNullParameter(photoClickListener, "photoClickListener");
        this.listener = photoClickListener;
        this.items = new ArrayList();
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(ViewHolder holder, int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
        // The index comes from the holder's current adapter position rather than from the position
        // argument.
        int realPosition = folderViewHolder.getAdapterPosition();
        Object albumName = this.items.get(realPosition);
        Intrinsics.checkNotNullExpressionValue(albumName, "items[realPosition]");
        SettingEntry settingEntry = new SettingEntry((String) albumName);
        ViewDataBinding binding = folderViewHolder.binding;
        if (binding != null) {
            // The binding can be null, in which case the row shows nothing from the entry.
            binding.setVariable(4, settingEntry);
        }
        // The FolderSelection is attached to the same SettingEntry object the row's binding was
        // given, after it was handed over.
        settingEntry.setting = new FolderSelection(realPosition, this);
    }

    @Override // RecyclerView.Adapter
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_folder, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new FolderViewHolder(view);
    }
}
