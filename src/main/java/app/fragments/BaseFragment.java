package app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.t_2;
import androidx.lifecycle.t0_2;

import i.ObjectMapper;
import app.editor.tools.BaseViewModel;

import com.garlavia.activities.MainActivity;

/**
 * Base for screens that inflate a data-binding layout from getLayoutId and obtain a view model of
 * getViewModelClass. The view model is then driven from the lifecycle overrides.
 */
public abstract class BaseFragment<T extends BaseViewModel> extends t_2 {
    public static final int defaultMode;
    public ViewDataBinding binding;
    public BaseViewModel viewModel;
    /**
     * Always true here, so the layout is inflated without attaching to the parent.
     */
    public final boolean detachOnInflate;

    static {
        defaultMode = 0;
    }

    public BaseFragment() {
        detachOnInflate = true;
    }

    public abstract int getLayoutId();

    public abstract Class getViewModelClass();

    @Override
    public void F() {
        W = true;
        if (this.viewModel != null) {
            this.viewModel.disposables.c();
        }
    }

    @Override
    public void G() {
        W = true;
        if (this.viewModel != null) {
            this.viewModel.subscribe();
        }
    }

    @Override
    public void I() {
        W = true;
        if (this.viewModel != null) {
            this.viewModel.checkPermissions();
        }
        Activity mainActivity = e();
        if (mainActivity != null) {
            mainActivity.getWindow().getDecorView().setSystemUiVisibility(1280);
        }
    }

    @Override
    public View z(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        lc.a_2.j(layoutInflater, "inflater");
        // The binding is inflated only once and reused, so later calls return the same root view.
        if (this.binding == null) {
            this.binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), viewGroup, !detachOnInflate);
        }
        if (!(this.binding == null || this.binding.x == null)) {
            this.binding.x.setOnApplyWindowInsetsListener(new WindowInsetsListener(this));
        }
        // Returns null when inflation produced no binding.
        return this.binding != null ? this.binding.x : null;
    }

    @Override
    public final void J() {
        W = true;
        if (this.viewModel != null) {
            this.viewModel.dispose();
        }
    }

    @Override
    public void K(View view, Bundle bundle) {
        lc.a_2.j(view, "view");
        Class viewModelClass = getViewModelClass();
        // The view model is created only once, and only when a class is given. Binding variable 4
        // receives it.
        if (!(viewModelClass == null || this.viewModel != null)) {
            // S() is cast here to t0_2 and in getMainActivity to MainActivity, so the host must be
            // both.
            this.viewModel = (BaseViewModel) new ObjectMapper((t0_2) S()).get(viewModelClass);
            if (this.binding != null) {
                this.binding.setVariable(4, this.viewModel);
            }
        }
        if (!(this.y == null || this.viewModel == null)) {
            this.viewModel.onCreate(this.y);
        }
        if (this.viewModel != null) {
            // Copies the top inset last recorded by WindowInsetsListener, before onStart runs.
            this.viewModel.topInset = getMainActivity().topInset;
            getMainActivity();
            this.viewModel.onStart();
        }
        // Registers on every K call. The kind 0 adapter does nothing beyond its argument checks.
        getMainActivity().launchCallbacks.F(new CallbackAdapter(this, 0));
        if (this.binding != null) {
            this.binding.g();
        }
    }

    @Override
    public final void H(Bundle bundle) {}

    @Override
    public final void y(Bundle bundle) {
        super.y(bundle);
    }

    public final MainActivity getMainActivity() {
        return (MainActivity) S();
    }
}
