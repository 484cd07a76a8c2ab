/*
 * Abstract data-binding base for a preview layout: it keeps the LinearLayout handed in by the
 * subclass and declares two abstract setters, for a preview Bitmap and a SkyToolViewModel item.
 */
package app.binding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import app.editor.tools.SkyToolViewModel;

public abstract class BitmapPreviewBinding extends ViewDataBinding {
    public Bitmap bitmap;
    public final LinearLayout layout;
    public SkyToolViewModel previewItem;

    public abstract void setPreviewBitmap(Bitmap previewBitmap);
    public abstract void setPreviewItem(SkyToolViewModel skyToolViewModel);

    public BitmapPreviewBinding(Object bindingComponent, View view, LinearLayout layout) {
        // The third argument gives the base binding four observable slots.
        super(bindingComponent, view, 4);
        this.layout = layout;
    }
}
