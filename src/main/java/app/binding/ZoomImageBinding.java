/*
 * An abstract binding base that holds a ZoomableImageView and a SkyToolViewModel, and passes 7 to
 * ViewDataBinding as its count of observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.editor.tools.SkyToolViewModel;
import com.garlavia.widgets.ZoomableImageView;

public abstract class ZoomImageBinding extends ViewDataBinding {
    public final ZoomableImageView zoomImage;
    public SkyToolViewModel viewModel;

    public ZoomImageBinding(Object bindingComponent, View view, ZoomableImageView zoomableimageview) {

        super(bindingComponent, view, 7);

        zoomImage = zoomableimageview;
    }
}
