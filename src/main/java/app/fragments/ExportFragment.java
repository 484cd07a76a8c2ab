/*
 * Supplies the export layout and SaveStatusViewModel to the inherited inflate-and-bind flow. Being
 * StatusBarPadded, its root is padded by the top inset.
 */
package app.fragments;

import app.editor.tools.SaveStatusViewModel;

import com.skylum.garlavia.R;

public final class ExportFragment extends AttachListenerFragment<SaveStatusViewModel> implements StatusBarPadded {
    public final int layoutId = R.layout.export_fragment;
    public final Class viewModelClass = SaveStatusViewModel.class;

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final Class getViewModelClass() {
        return this.viewModelClass;
    }
}
