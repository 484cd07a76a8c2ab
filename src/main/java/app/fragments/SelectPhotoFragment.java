/*
 * Supplies the photo-selection layout and LibraryViewModel to the inherited inflate-and-bind flow.
 * Being StatusBarPadded, its root is padded by the top inset.
 */
package app.fragments;

import app.editor.tools.LibraryViewModel;

import com.skylum.garlavia.R;

public final class SelectPhotoFragment extends AttachListenerFragment<LibraryViewModel> implements StatusBarPadded {
    public final int layoutId = R.layout.select_photo_fragment;
    public final Class viewModelClass = LibraryViewModel.class;


    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final Class getViewModelClass() {
        return this.viewModelClass;
    }
}
