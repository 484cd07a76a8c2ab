/*
 * Drives a view model through the fragment lifecycle. onCreateView inflates the layout from
 * getLayoutId once and keeps the binding. onViewCreated gets the view model from the activity's
 * ViewModelProvider, passes it the arguments and the top inset, and starts it. The later hooks map
 * onto the view model: onStart checks permissions, onResume subscribes, onPause clears disposables
 * and onStop disposes it. The binding and viewModel fields outlive view recreation, so repeated
 * onCreateView or onViewCreated calls reuse them rather than building new ones.
 */
package app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.ViewModelProvider;
import app.editor.tools.BaseViewModel;

import com.garlavia.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment<T extends BaseViewModel> extends Fragment {
    public static final int defaultMode;
    /**
     * Kept when the view is destroyed. onCreateView inflates only while this is null, so later
     * calls return the same root view.
     */
    public ViewDataBinding binding;
    public BaseViewModel viewModel;
    /**
     * The constructor sets this to true, so attachToRoot is passed as false. Inflation then never
     * adds the root to the container and leaves that to the fragment manager.
     */
    public final boolean detachOnInflate;

    static {
        defaultMode = 0;
    }

    public BaseFragment() {
        detachOnInflate = true;
    }

    /**
     * Layout resource that is inflated through DataBindingUtil the first time onCreateView runs.
     */
    public abstract int getLayoutId();

    /**
     * Class requested from the activity-scoped ViewModelProvider. Returning null skips view model
     * creation altogether.
     */
    public abstract Class getViewModelClass();

    @Override
    public void onPause() {
        super.onPause();
        if (this.viewModel != null) {
            // Only clears subscriptions and keeps the view model, so the subscribe call in
            // onResume can restore them.
            this.viewModel.disposables.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.viewModel != null) {
            this.viewModel.subscribe();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.viewModel != null) {
            this.viewModel.checkPermissions();
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        if (this.binding == null) {
            this.binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), viewGroup, !detachOnInflate);
        }
        if (!(this.binding == null || this.binding.getRoot() == null)) {
            // Runs on every call and replaces any insets listener already on the same cached root.
            this.binding.getRoot().setOnApplyWindowInsetsListener(new WindowInsetsListener(this));
        }
        return this.binding != null ? this.binding.getRoot() : null;
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.viewModel != null) {
            // The viewModel field stays set after dispose. On a restart, onViewCreated therefore
            // reuses this same instance, and onStart calls checkPermissions on it again.
            this.viewModel.dispose();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Class viewModelClass = getViewModelClass();
        // Fetched only once per fragment. The provider is scoped to the activity, so fragments
        // that ask for the same class get one shared instance.
        if (!(viewModelClass == null || this.viewModel != null)) {
            // requireActivity() is cast here to ViewModelStoreOwner and in getMainActivity to MainActivity, so the host must be
            // both.
            this.viewModel = (BaseViewModel) new ViewModelProvider((ViewModelStoreOwner) requireActivity()).get(viewModelClass);
            if (this.binding != null) {
                this.binding.setVariable(4, this.viewModel);
            }
        }
        // Arguments are passed again on every onViewCreated, not only the first time.
        if (!(getArguments() == null || this.viewModel == null)) {
            this.viewModel.onCreate(getArguments());
        }
        if (this.viewModel != null) {
            // Copied as a plain value. WindowInsetsListener updates only MainActivity.topInset
            // afterwards, so this field keeps the value read here.
            this.viewModel.topInset = getMainActivity().topInset;
            getMainActivity();
            this.viewModel.onStart();
        }
        // Registers on every onViewCreated call. The kind 0 adapter does nothing beyond its argument checks.
        getMainActivity().launchCallbacks.subscribe(new CallbackAdapter(this, 0));
        if (this.binding != null) {
            // Pushes the pending binding values, including the view model set above, into the
            // views immediately.
            this.binding.executePendingBindings();
        }
    }

    /**
     * Empty and final, so no subclass can add saved state. The view model lives in the activity's
     * store instead.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {}

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public final MainActivity getMainActivity() {
        // requireActivity throws IllegalStateException when the fragment is not attached, and the
        // cast throws ClassCastException if the host is not MainActivity.
        return (MainActivity) requireActivity();
    }
}
