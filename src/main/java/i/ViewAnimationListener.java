/*
 * Reacts to the start and end of view animations, with type picking the target: 0 for an s_2
 * reached through its field u, 1 for a d0, and anything else for an ActionModeCallbackWrapper's
 * owner. On end, types 0 and 1 restore full opacity on H, while the default branch hides H and
 * dismisses its popup or refreshes its parent's insets. Every end branch detaches the listener
 * from the animator kept in K and clears K.
 */
package i;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public final class ViewAnimationListener extends ViewPropertyAnimatorListenerAdapter {
  public final Object target;
  public final int type;

  public ViewAnimationListener(Object target, int type){
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onAnimationEnd(View view) {
    switch (type){
      case 0 :
        ((s_2)target).u.H.setAlpha(1.0f);
        ((s_2)target).u.K.setListener(null);
        ((s_2)target).u.K = null;
        return;
      case 1 :
        ((d0)target).H.setAlpha(1.0f);
        ((d0)target).K.setListener(null);
        ((d0)target).K = null;
        return;
      default :
        ((ActionModeCallbackWrapper)target).owner.H.setVisibility(View.GONE);
        d0 owner = ((ActionModeCallbackWrapper)target).owner;
        PopupWindow popupWindow = owner.I;
        // The popup is dismissed when present; only when there is none does the parent view get
        // new insets.
        if (popupWindow != null) popupWindow.dismiss();
        else if (owner.H.getParent() instanceof View) {
          ViewCompat.requestApplyInsets((View) ((ActionModeCallbackWrapper)target).owner.H.getParent());
        }
        ((ActionModeCallbackWrapper)target).owner.H.e();
        ((ActionModeCallbackWrapper)target).owner.K.setListener(null);
        owner.K = null;
        ViewCompat.requestApplyInsets(owner.M);
        return;
    }
  }

  @Override
  public final void onAnimationStart(View view) {
    switch (type) {
      case 1 :
        ((d0)target).H.setVisibility(View.VISIBLE);
        if (((d0)target).H.getParent() instanceof View)
          ViewCompat.requestApplyInsets((View) ((d0)target).H.getParent());
        return;
      case 0 :
        ((s_2)target).u.H.setVisibility(0);
        return;
      default :
        return;
    }
  }
}
