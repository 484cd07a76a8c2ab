/*
 * Binds a SkyCollectionViewModel to two lists: its skyCollection adapter goes into a
 * TextWheelRecyclerView and its skyImages adapter into a SkySelectRecyclerView. The model has no
 * observable fields here, so only setVariable or the first pass marks the binding dirty, and
 * onFieldChange never asks for a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.adapters.FilterAdapter;
import app.ui.adapters.SkyAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bumptech.glide.e_2;
import com.garlavia.widgets.SkyNameLayoutManager;
import com.garlavia.widgets.SkySelectRecyclerView;
import com.garlavia.widgets.TextWheelRecyclerView;
import com.skylum.garlavia.R;
import app.editor.tools.SkyCollectionViewModel;

public final class SelectListBinding extends ModelBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final SkySelectRecyclerView selectList;
    public final TextWheelRecyclerView wheelList;

    static {
        // Views listed here are found by id rather than by tag; the selected-mark view lands at
        // index 3 of the mapped array.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.selected_mark, 3);
    }

    public SelectListBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIdMap));
    }

    private SelectListBinding(DataBindingComponent component, View view, Object[] views) {
        // Zero observable slots; views[3], the selected-mark view, becomes ModelBinding's root
        // field.
        super(component, view, 0, (View) views[3]);
        this.dirtyFlags = -1L;

        ((LinearLayout) views[0]).setTag(null);
        this.wheelList = (TextWheelRecyclerView) views[1];
        this.wheelList.setTag(null);
        this.selectList = (SkySelectRecyclerView) views[2];
        this.selectList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 is the first pass and bit 1 a model change; the 0x3 masks below match either.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SkyCollectionViewModel model = (SkyCollectionViewModel) this.model;
        SkyNameLayoutManager images_layout = null;
        SkyNameLayoutManager collection_layout = null;
        SkyAdapter images = null;
        FilterAdapter collection = null;

        if ((0x3L & flags) != 0L) {
            if (model != null) {
                collection = model.skyCollection;
                images = model.skyImages;
                // Each list gets its own new layout manager because a RecyclerView LayoutManager
                // can be attached to only one RecyclerView at a time; new ones are built on every
                // rebind.
                images_layout = new SkyNameLayoutManager(model.getApplication());
                collection_layout = new SkyNameLayoutManager(model.getApplication());
            }
        }
        if ((0x3L & flags) != 0L) {
            // With a null model, the layout managers and adapters are all passed as null.
            e_2.setLayoutManagerAndAdapter(this.wheelList, collection_layout, collection);
            e_2.setLayoutManagerAndAdapter(this.selectList, images_layout, images);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id sets the model; a value that is not a SkyCollectionViewModel throws
        // ClassCastException.
        this.model = (SkyCollectionViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
