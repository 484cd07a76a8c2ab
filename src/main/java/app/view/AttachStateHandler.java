/*
 * Only attach does anything: each attach asks for insets again, so the screen's insets listener
 * gets the new window's values; detach is ignored.
 */
package app.view;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Asks for the window insets again whenever a screen's root is attached, so its insets listener
 * runs for the new window.
 */
public final class AttachStateHandler implements View.OnAttachStateChangeListener {
    public final Fragment fragment;
    public final int kind;

    public AttachStateHandler(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
