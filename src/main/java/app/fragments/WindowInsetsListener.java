/*
 * Records the system top inset on MainActivity every time insets are dispatched. For
 * StatusBarPadded fragments it also pads the root view's top by that amount. The insets are
 * returned consumed, so child views receive none.
 */
package app.fragments;

import android.view.View;
import android.view.WindowInsets;
import kotlin.jvm.internal.Intrinsics;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final BaseFragment fragment;

    public WindowInsetsListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        BaseFragment baseFragment = this.fragment;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        int top = windowInsets.getSystemWindowInsetTop();
        baseFragment.getMainActivity().topInset = top;
        // Other fragments, such as MainFragment, still update topInset but keep their layout under
        // the status bar.
        if ((baseFragment instanceof StatusBarPadded) && baseFragment.binding != null && baseFragment.binding.getRoot() != null) {
            baseFragment.binding.getRoot().setPadding(0, top, 0, 0);
        }
        return windowInsets.consumeSystemWindowInsets();
    }
}
