/*
 * Supplies the sky-orientation layout and SkyOrientationViewModel to the inherited
 * inflate-and-bind flow. Being StatusBarPadded, its root is padded by the top inset.
 */
package app.fragments;

import app.editor.tools.SkyOrientationViewModel;

import com.skylum.garlavia.R;

public final class SkyOrientationFragment extends AttachListenerFragment<SkyOrientationViewModel> implements StatusBarPadded {
    public final int layoutId = R.layout.sky_orientation_fragment;
    public final Class viewModelClass = SkyOrientationViewModel.class;


    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final Class getViewModelClass() {
        return this.viewModelClass;
    }

}
