package i;

import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.ViewCompat;

import o0.f1_2;
import o0.x0_2;

public final class ActionModeCallbackWrapper implements l.a_2 {
  public final d0 owner;
  public l.a_2 delegate;

  public ActionModeCallbackWrapper(d0 owner, l.a_2 delegate) {
    this.owner = owner;
    this.delegate = delegate;
  }

  /**
   * The delegate runs first. The callback receives owner.G before it is cleared, so keep that
   * order.
   */
  @Override
  public final void f(l.b_2 mode) {
    delegate.f(mode);
    if (owner.I != null) {
      owner.x.getDecorView().removeCallbacks(owner.J);
    }
    if (owner.H != null) {
      owner.x();
      f1_2 fadeAnimation = x0_2.b(owner.H);
      fadeAnimation.a(0.0f);
      owner.K = fadeAnimation;
      // Type 2 hides the bar once the fade to 0 ends.
      owner.K.d(new ViewAnimationListener(this, 2));
    }
    q callback = owner.z;
    if (callback != null) callback.onSupportActionModeFinished(owner.G);
    owner.G = null;
    ViewCompat.requestApplyInsets(owner.M);
  }

  @Override
  public final boolean b(l.b_2 mode, MenuItem item) {
    return delegate.b(mode, item);
  }

  @Override
  public final boolean a(l.b_2 mode, Menu menu) {
    return delegate.a(mode, menu);
  }

  @Override
  public final boolean e(l.b_2 mode, Menu menu) {
    ViewCompat.requestApplyInsets(owner.M);
    return delegate.e(mode, menu);
  }
}
