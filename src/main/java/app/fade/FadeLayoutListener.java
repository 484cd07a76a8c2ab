/*
 * Runs once, after the first global layout pass of a fade view. It unregisters itself, reads the
 * first line's edge according to layout direction, and then resets the per-token alpha lists of
 * the shared FadeTextState so that drawing has values to read. An exception raised while reading
 * the line layout is printed and swallowed, so the alpha setup still runs.
 */
package app.fade;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewCompat;

/**
 * one-shot layout listener that sets up the alphas once the view is laid out
 */
public final class FadeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final FadeTextHelper helper;

  /**
   * event listener of the view
   */
  @Override
  public final void onGlobalLayout() {
    View view = helper.view;
    Intrinsics.checkNotNull(view);
    // Removing itself first makes this a one-shot listener, so later layout passes do not repeat
    // the setup.
    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

    TextView textView = helper.view;
    Intrinsics.checkNotNull(textView);
    textView.getTextSize();

    view = helper.view;
    Intrinsics.checkNotNull(view);
    view.getWidth();

    view = helper.view;
    Intrinsics.checkNotNull(view);
    view.getHeight();

    Objects.requireNonNull(helper);

    try {
      FadeTextBase fadeTextView = helper.view;
      Intrinsics.checkNotNull(fadeTextView);
      int direction = ViewCompat.getLayoutDirection(fadeTextView);
      FadeTextHelper textHelper = helper;
      if (direction == 0) {
        TextView lineView = textHelper.view;
        Intrinsics.checkNotNull(lineView);
        lineView.getLayout().getLineLeft(0);
      } else {
        TextView lineView = textHelper.view;
        Intrinsics.checkNotNull(lineView);
        lineView.getLayout().getLineRight(0);
      }
      Objects.requireNonNull(textHelper);
    } catch (Exception e) {
        e.printStackTrace();
    }
    // This cast requires the helper to be a FadeTextState, which is the type FadeTextView
    // constructs and passes in.
    FadeTextState fadeTextState = (FadeTextState) helper;
    fadeTextState.initAlphas();
  }

  public FadeLayoutListener(FadeTextHelper helper) {
    this.helper = helper;
  }
}
