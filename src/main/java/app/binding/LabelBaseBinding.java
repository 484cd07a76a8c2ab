/*
 * Abstract base holding one label TextView, handed in by the subclass after it maps the layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBaseBinding extends ViewDataBinding {

    public final TextView label;

    public LabelBaseBinding(Object _bindingComponent, View _root, TextView label) {
        super(_bindingComponent, _root, 0);
        this.label = label;
    }

}
