/*
 * Supplies the filters layout and FilterEditorViewModel to the inherited inflate-and-bind flow.
 * Being StatusBarPadded, its root is padded by the top inset.
 */
package app.fragments;

import app.editor.tools.FilterEditorViewModel;

import com.skylum.garlavia.R;

public final class FiltersFragment extends AttachListenerFragment<FilterEditorViewModel> implements StatusBarPadded {
    public final int layoutId = R.layout.filters_fragment;
    public final Class viewModelClass = FilterEditorViewModel.class;

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final Class getViewModelClass() {
        return this.viewModelClass;
    }

}
