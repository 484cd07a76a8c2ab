/*
 * Abstract base holding a label, an icon and a nullable selected flag; subclasses read the flag
 * when binding and map the views themselves.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TextAndIconBinding extends ViewDataBinding {

    public final TextView label;

    public final AppCompatImageView icon;

    /**
     * A null value is allowed here; FilterItemBinding unboxes it to false.
     */
    public Boolean selected;

    public TextAndIconBinding(Object _bindingComponent, View _root, TextView label, AppCompatImageView icon) {
        super(_bindingComponent, _root, 0);
        this.label = label;
        this.icon = icon;
    }

}
