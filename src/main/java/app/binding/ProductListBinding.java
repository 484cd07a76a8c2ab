/*
 * Attaches a PlainViewModel to a layout with a FrameLayout root and a product_list
 * LinearLayoutCompat, both found by mapBindings. setVariable only stores the model, so the dirty
 * flags change only in the constructor and in executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editor.tools.PlainViewModel;
import com.skylum.garlavia.R;

/**
 * This binding has no bound expressions: executeBindings() only clears the flags, and no field is ever observed.
 * The product_list view, slot 1, is passed to the base class.
 */
public final class ProductListBinding extends ModelBinding {
    /**
     * Maps the product_list id to slot 1, so mapBindings returns that view at array[1]; the root
     * is returned at slot 0.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;


    public ProductListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewsWithIds));
    }

    private ProductListBinding(DataBindingComponent bindingComponent, View view, Object[] array) {
        super(bindingComponent, view, 0, (LinearLayoutCompat) array[1]);
        // Every bit stays set until the synchronized block below narrows the flags.
        dirtyFlags = -1L;
        FrameLayout test_muted = (FrameLayout) array[0];
        test_muted.setTag(null);
        // Stores this binding on the root, where data binding looks it up from the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Flag 2 keeps hasPendingBindings() true until the first executeBindings() clears it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;

        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableid, Object variable) {
        // Any variable id is accepted. The model is stored without setting a dirty bit or
        // requesting a rebind, and a value of another type throws ClassCastException.
        model = (PlainViewModel) variable;
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so there is never a change to handle.
        return false;
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.product_list, 1);
    }
}
