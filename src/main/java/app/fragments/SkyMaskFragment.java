/*
 * Supplies the sky-mask layout and SkyMaskViewModel to the inherited inflate-and-bind flow. Being
 * StatusBarPadded, its root is padded by the top inset.
 */
package app.fragments;

import app.editor.tools.SkyMaskViewModel;

import com.skylum.garlavia.R;

public final class SkyMaskFragment extends AttachListenerFragment<SkyMaskViewModel> implements StatusBarPadded {
    public final int layoutId = R.layout.sky_mask_fragment;
    public final Class viewModelClass = SkyMaskViewModel.class;


    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final Class getViewModelClass() {
        return this.viewModelClass;
    }

}
