/*
 * Binds a layout whose single mapped view is a FrameLayout root, with no bound expressions.
 * setVariable only stores the AlbumHolder in item, and executeBindings only clears the dirty
 * flags. The constructor sets bit 0x2 and requests a rebind, so hasPendingBindings stays true
 * until that first pass runs.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editor.tools.AlbumHolder;
import com.skylum.garlavia.R;

public final class ItemFrameBinding extends ItemBindingBase {

    public long mDirtyFlags = -1L;

    public ItemFrameBinding(DataBindingComponent bindingComponent, View variable) {
        // One slot is mapped: the root frame.
        this(bindingComponent, variable, ViewDataBinding.mapBindings(bindingComponent, variable, 1, null, null));
    }

    private ItemFrameBinding(DataBindingComponent bindingComponent, View variable, Object[] views) {
        super(bindingComponent, variable);
        ((FrameLayout) views[0]).setTag(null);
        variable.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object data) {
        // Stores the item without raising a bit or requesting a rebind; any id returns true, and a
        // value that is not an AlbumHolder throws ClassCastException.
        this.item = (AlbumHolder) data;
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

}
