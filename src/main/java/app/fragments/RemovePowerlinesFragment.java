/*
 * Supplies the powerline-removal layout and PowerlinesViewModel to the inherited inflate-and-bind
 * flow. Being StatusBarPadded, its root is padded by the top inset.
 */
package app.fragments;

import app.editor.tools.PowerlinesViewModel;

import com.skylum.garlavia.R;

public final class RemovePowerlinesFragment extends AttachListenerFragment<PowerlinesViewModel> implements StatusBarPadded {
    public final int layoutId = R.layout.remove_powerlines_fragment;
    public final Class viewModelClass = PowerlinesViewModel.class;


    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final Class getViewModelClass() {
        return this.viewModelClass;
    }

}
