package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    /**
     * Holds the bound view model; each subclass assigns it in setVariable and casts it in executeBindings.
     */
    public Object data;

    public ViewBindingBase(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }
}
