package app.fade;

import kotlin.jvm.internal.Intrinsics;

/**
 * animator listener of the fade that applies a pending text change at the end
 */
public final class FadeAnimationEndListener implements android.animation.Animator.AnimatorListener {
  public final FadeTextState owner;

  /**
   * applies the pending text change, if any, once the animation ends
   * @param animator animator that ended
   */
  @Override
  public final void onAnimationEnd(android.animation.Animator animator) {
    Intrinsics.checkNotNullParameter(animator, "animation");
    // A pending change exists only when setText ran while attached; applying it clears it again.
    TextAnimationListener textAnimationListener = owner.listener;
    if (textAnimationListener != null) {
      // Any other listener type set through setAnimationListener fails this cast.
      TextChange textChange = (TextChange) textAnimationListener;
      // Replays the stored arguments on the same view.
      textChange.view.setTextAnimated(textChange.text, textChange.bufferType);
    }
  }

  public FadeAnimationEndListener(FadeTextState fadeTextState) {
    this.owner = fadeTextState;
  }

  @Override
  public final void onAnimationCancel(android.animation.Animator animator) {
    Intrinsics.checkNotNullParameter(animator, "animation");
  }

  @Override
  public final void onAnimationRepeat(android.animation.Animator animator) {
    Intrinsics.checkNotNullParameter(animator, "animation");
  }

  @Override
  public final void onAnimationStart(android.animation.Animator animator) {
    Intrinsics.checkNotNullParameter(animator, "animation");
  }
}
