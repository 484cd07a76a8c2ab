/*
 * Shows the main editor layout with SkyToolViewModel and exposes its zoomable image view through
 * ImageEditor only while resumed. It is not StatusBarPadded, so its content stays under the status
 * bar.
 */
package app.fragments;

import app.editor.ImageEditor;
import app.editor.tools.SkyToolViewModel;

import com.garlavia.widgets.ZoomableImageView;
import com.skylum.garlavia.R;

public final class MainFragment extends AttachListenerFragment<SkyToolViewModel> {
    public final int layoutId = R.layout.main_fragment;
    public final Class viewModelClass = SkyToolViewModel.class;

    @Override
    public final void onPause() {
        super.onPause();
        if (this.viewModel != null) {
            this.viewModel.disposables.clear();
        }
        // Clears the shared image view so ImageEditor keeps no view of this fragment after onPause.
        ImageEditor.imageView = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.viewModel != null) {
            this.viewModel.subscribe();
        }
        // Null when there is no binding or root, or when the layout has no image_holder view,
        // since findViewById then returns null.
        ImageEditor.imageView = (this.binding == null || this.binding.getRoot() == null) ? null : (ZoomableImageView) this.binding.getRoot().findViewById(R.id.image_holder);
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final Class getViewModelClass() {
        return this.viewModelClass;
    }
}
