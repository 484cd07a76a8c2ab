/*
 * Abstract base holding the icon view shared by icon bindings; subclasses pass it in after mapping
 * their layout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconBaseBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public IconBaseBinding(Object _bindingComponent, View _root, AppCompatImageView icon) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
    }

}
