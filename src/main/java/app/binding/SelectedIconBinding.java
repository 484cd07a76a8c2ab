/*
 * Binds a FrameLayout root and an icon image found by the sky_selected id, with nothing bound to
 * either. The constructor raises bit 0x2 and requests a rebind, and executeBindings only clears
 * that bit. hasPendingBindings therefore reports true only until the first pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editor.tools.AlbumHolder;
import com.skylum.garlavia.R;

public final class SelectedIconBinding extends IconBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps R.id.sky_selected to slot 1, which becomes the icon handed to IconBaseBinding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sky_selected, 1);
    }

    public long mDirtyFlags = -1L;

    public SelectedIconBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: 0 the root frame, 1 the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SelectedIconBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (AppCompatImageView) views[1]);
        ((FrameLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // This bit keeps hasPendingBindings true until the first executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value is cast and then dropped, so a value that is not an AlbumHolder throws; every
        // id returns true.
        AlbumHolder item = (AlbumHolder) variable;
        return true;
    }

}
