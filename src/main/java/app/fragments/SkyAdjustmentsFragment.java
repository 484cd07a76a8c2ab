/*
 * Supplies the sky-adjustments layout and SkyAdjustmentViewModel to the inherited inflate-and-bind
 * flow. Being StatusBarPadded, its root is padded by the top inset.
 */
package app.fragments;

import app.editor.tools.SkyAdjustmentViewModel;

import com.skylum.garlavia.R;

public final class SkyAdjustmentsFragment extends AttachListenerFragment<SkyAdjustmentViewModel> implements StatusBarPadded {
    public final int layoutId = R.layout.sky_adjustments_fragment;
    public final Class viewModelClass = SkyAdjustmentViewModel.class;


    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final Class getViewModelClass() {
        return this.viewModelClass;
    }

}
