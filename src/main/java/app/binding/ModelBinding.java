/*
 * Abstract data-binding base that holds a BaseViewModel in a public field and a view, passed in by
 * the subclass, as root.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.editor.tools.BaseViewModel;

public abstract class ModelBinding extends ViewDataBinding {
    public BaseViewModel model;
    public final View root;

    public ModelBinding(Object bindingComponent, View view, int localFieldCount, View root) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
    }
}
