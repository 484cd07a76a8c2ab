/*
 * Forwards every action-mode callback to the wrapped delegate and adds the owner's window work
 * around it. Preparing requests new insets on owner.M before delegating. Destroying first lets the
 * delegate finish, then removes owner.J from the decor view when owner.I is set, fades owner.H to
 * transparent, reports the finished mode to owner.z and clears owner.G; the type-2
 * ViewAnimationListener completes the teardown when the fade ends.
 */
package i;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class ActionModeCallbackWrapper implements ActionMode.Callback {
  public final d0 owner;
  public ActionMode.Callback delegate;

  public ActionModeCallbackWrapper(d0 owner, ActionMode.Callback delegate) {
    this.owner = owner;
    this.delegate = delegate;
  }

  @Override
  public final void onDestroyActionMode(ActionMode mode) {
    delegate.onDestroyActionMode(mode);
    if (owner.I != null) {
      owner.x.getDecorView().removeCallbacks(owner.J);
    }
    if (owner.H != null) {
      owner.x();
      ViewPropertyAnimatorCompat fadeAnimation = ViewCompat.animate(owner.H);
      fadeAnimation.alpha(0.0f);
      // Kept in owner.K so the end listener can detach itself from this animator and clear K once
      // the fade finishes.
      owner.K = fadeAnimation;
      owner.K.setListener(new ViewAnimationListener(this, 2));
    }
    AppCompatCallback callback = owner.z;
    if (callback != null) callback.onSupportActionModeFinished(owner.G);
    owner.G = null;
    ViewCompat.requestApplyInsets(owner.M);
  }

  @Override
  public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
    return delegate.onActionItemClicked(mode, item);
  }

  @Override
  public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
    return delegate.onCreateActionMode(mode, menu);
  }

  @Override
  public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    ViewCompat.requestApplyInsets(owner.M);
    return delegate.onPrepareActionMode(mode, menu);
  }
}
