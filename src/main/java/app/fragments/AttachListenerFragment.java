/*
 * Adds one attach-state listener to the root view that BaseFragment caches, and reapplies the
 * fullscreen layout flags on start. onCreateView lets the base class inflate or reuse the binding,
 * then registers the listener on that binding's root. Both overrides are final, so every tool
 * fragment built on this class shares this behaviour.
 */
package app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.editor.tools.BaseViewModel;
import app.view.AttachStateHandler;
import kotlin.jvm.internal.Intrinsics;

public abstract class AttachListenerFragment<T extends BaseViewModel> extends BaseFragment<T> {
    /**
     * Created once per fragment instance and reused by every onCreateView. Because it is the same
     * object each time, the remove-then-add pair leaves exactly one registration.
     */
    public final AttachStateHandler attachStateListener = new AttachStateHandler(this, 3);

    @Override
    public final void onStart() {
        super.onStart();
        Activity activity = getActivity();
        if (activity != null) {
            // Repeats the flags that BaseFragment.onStart has just set. The window lays out behind
            // the status bar, and WindowInsetsListener pads StatusBarPadded fragments to make up
            // for it.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View root = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (!(this.binding == null || this.binding.getRoot() == null)) {
            // Runs on every call, while the root view comes from the binding cached by the base
            // class, so the listener is taken off first and added once.
            this.binding.getRoot().removeOnAttachStateChangeListener(this.attachStateListener);
            this.binding.getRoot().addOnAttachStateChangeListener(this.attachStateListener);
        }
        return root;
    }
}
