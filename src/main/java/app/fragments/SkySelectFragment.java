/*
 * Supplies the sky-selection layout and SkyCollectionViewModel to the inherited inflate-and-bind
 * flow. Being StatusBarPadded, its root is padded by the top inset.
 */
package app.fragments;

import app.editor.tools.SkyCollectionViewModel;

import com.skylum.garlavia.R;

public final class SkySelectFragment extends AttachListenerFragment<SkyCollectionViewModel> implements StatusBarPadded {
    public final int layoutId = R.layout.sky_select_fragment;
    public final Class viewModelClass = SkyCollectionViewModel.class;

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final Class getViewModelClass() {
        return this.viewModelClass;
    }

}
