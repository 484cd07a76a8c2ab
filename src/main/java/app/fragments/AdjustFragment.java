/*
 * Supplies the adjust layout and AdjustViewModel to the inherited inflate-and-bind flow. As a
 * StatusBarPadded fragment, its root is padded down by the top inset.
 */
package app.fragments;

import app.editor.tools.AdjustViewModel;

import com.skylum.garlavia.R;

public final class AdjustFragment extends AttachListenerFragment<AdjustViewModel> implements StatusBarPadded {
    public final int layoutId = R.layout.adjust_fragment;
    public final Class viewModelClass = AdjustViewModel.class;

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final Class getViewModelClass() {
        return this.viewModelClass;
    }
}
