/*
 * Binds a layout whose only mapped view is the label TextView, with no values pushed to it.
 * executeBindings just clears the bit that the constructor set, which keeps hasPendingBindings
 * true until the first pass runs.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editor.tools.AlbumHolder;
import com.skylum.garlavia.R;

public final class LabelItemBinding extends LabelBaseBinding {

    public long mDirtyFlags = -1L;

    public LabelItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is called inline so its slot 0 can go straight to the superclass
        // constructor.
        super(bindingComponent, root, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
