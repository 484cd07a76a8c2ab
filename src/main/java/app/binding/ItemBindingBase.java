/*
 * Abstract base for bindings of an AlbumHolder, kept in a public field that subclasses assign.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.editor.tools.AlbumHolder;

public abstract class ItemBindingBase extends ViewDataBinding {

    public AlbumHolder item;

    public ItemBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
