// Stand-in for AppCompat's AppCompatDelegateImpl (package-private in the real library) under the merged name i.d0.
package i;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class d0 {
    public PopupWindow I;
    public Window x;
    public Runnable J;
    public ContextView H;
    public ViewPropertyAnimatorCompat K;
    public AppCompatCallback z;
    public ActionMode G;
    public ViewGroup M;
    public boolean R;
    public boolean c0;

    public void x() {
    }

    public void s(MenuBuilder menu) {
    }

    public c0_2 A(MenuBuilder menu) {
        return null;
    }

    public void r(int featureId, c0_2 panel, MenuBuilder menu) {
    }

    public void t(c0_2 panel, boolean closeAll) {
    }

    public Window.Callback D() {
        return null;
    }

    public int L(o0.u1_2 insets, Rect rect) {
        return 0;
    }

    /** The action-mode bar (ActionBarContextView); e() kills the mode. */
    public static class ContextView extends View {
        public ContextView(Context context) {
            super(context);
        }

        /**
         * Does nothing here, while ActionBarContextView.killMode removes its child views.
         */
        public void e() {
        }
    }
}
