/*
 * Runs the erase layout with EraseViewModel. After the base setup, it links that view model to the
 * activity-scoped SkyToolViewModel through the editor field. Being StatusBarPadded, its root sits
 * below the status bar.
 */
package app.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.ViewModelProvider;
import app.editor.tools.EraseViewModel;
import app.editor.tools.SkyToolViewModel;

import com.skylum.garlavia.R;
import kotlin.jvm.internal.Intrinsics;

public final class EraseFragment extends AttachListenerFragment<EraseViewModel> implements StatusBarPadded {
    public final int layoutId = R.layout.erase_fragment;
    public final Class viewModelClass = EraseViewModel.class;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // super.onViewCreated creates viewModel first. The editor link then comes from SkyToolViewModel,
        // obtained through ViewModelProvider on requireActivity() the same way the base class obtains viewModel.
        super.onViewCreated(view, bundle);
        if (this.viewModel != null) {
            ((EraseViewModel) this.viewModel).editor = (SkyToolViewModel) new ViewModelProvider((ViewModelStoreOwner) requireActivity()).get(SkyToolViewModel.class);
        }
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
