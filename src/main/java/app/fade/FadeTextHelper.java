/*
 * Holds the shared mechanics for fading text: the view, its text, a paint synced to the view's
 * size, colour and typeface, per-token widths and a progress value. animateText stores the text,
 * measures the tokens, resets the alphas and starts a ValueAnimator. The animator's updates feed
 * setProgressValue, which invalidates the view so onDraw repaints at the new progress. Tokens come
 * from tokenize, which keeps spaces as tokens, so the widths and alpha lists line up index for
 * index with what onDraw draws.
 */
package app.fade;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.StringTokenizer;

import kotlin.jvm.internal.Intrinsics;

/**
 * helper capable of text manipulation
 */
public abstract class FadeTextHelper {
  public CharSequence text;
  public TextAnimationListener listener;
  public TextPaint paint;
  public boolean animating;
  public float progress;
  public FadeTextBase view;
  /**
   * Holds one Float per token from tokenize, in order; onDraw indexes it by token position, so it
   * must be rebuilt whenever the text changes.
   */
  public ArrayList widths = new ArrayList();

  public FadeTextHelper() {
    new ArrayList();
  }

  /**
   * animating the text through the helper
   * @param charSequence to animate
   * @param setOnView whether to set the text on the view first
   * @param fadeIn value of the animating flag
   */
  public final void animateText(CharSequence charSequence, boolean setOnView, boolean fadeIn) {
    // This flag also picks the fade direction: true selects the fade-in branch of onDraw, false
    // the fade-out branch.
    this.animating = fadeIn;
    if (setOnView) {
      FadeTextBase fadeTextView = this.view;
      Intrinsics.checkNotNull(fadeTextView);
      fadeTextView.setTextWithoutAnimation(charSequence, TextView.BufferType.NORMAL);
    }
    this.text = charSequence;
    measureWords();

    FadeTextState fadeTextState = (FadeTextState) this;
    fadeTextState.initAlphas();
    fadeTextState.initAlphas();
    // Runs progress from 0 to 1 over animationDuration ms, read when the animator is built; the
    // decelerating interpolator changes it quickly at first and slowly near the end.
    ValueAnimator duration = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(fadeTextState.animationDuration);
    Intrinsics.checkNotNullExpressionValue(duration, "ofFloat(0f, 1f)\n        \u2026imationDuration.toLong())");
    duration.setInterpolator(new DecelerateInterpolator());
    // When this animator ends, the end listener applies any pending TextChange held in listener.
    duration.addListener(new FadeAnimationEndListener(fadeTextState));
    duration.addUpdateListener(animation -> fadeTextState.setProgressValue((Float) animation.getAnimatedValue()));
    duration.start();
  }

  /**
   * sync the paint with the view and measure the width of each token
   */
  public final void measureWords() {
    TextView textView = this.view;
    Intrinsics.checkNotNull(textView);
    float textSize = textView.getTextSize();
    TextPaint textPaint = this.paint;
    if (textPaint != null) {
      textPaint.setTextSize(textSize);
    }

    Paint paint = this.paint;
    if (paint != null) {
      textView = this.view;
      Intrinsics.checkNotNull(textView);
      paint.setColor(textView.getCurrentTextColor());
    }

    paint = this.paint;
    if (paint != null) {
      textView = this.view;
      Intrinsics.checkNotNull(textView);
      paint.setTypeface(textView.getTypeface());
    }

    // Cleared before measuring so the list holds exactly one width per current token; e.g. "ab cd"
    // gives the tokens "ab", " ", "cd" and three widths.
    this.widths.clear();
    StringTokenizer tokenizer = tokenize();
    CharSequence charSequence = this.text;
    Intrinsics.checkNotNull(charSequence);
    kotlin.text.StringsKt.split(charSequence, new String[]{" "}, false, 0);

    while (tokenizer.hasMoreTokens()) {
      // measureWords needs paint to be set, as the FadeTextView constructor does before its first
      // call.
      Float width = this.paint != null ? Float.valueOf(this.paint.measureText(tokenizer.nextToken())) : null;
      Intrinsics.checkNotNull(width);
      this.widths.add(width);
    }
  }

  /**
   * set the animation progress and redraw the view
   * @param progress new progress
   */
  public final void setProgressValue(float progress) {
    this.progress = progress;
    FadeTextBase fadeTextView = this.view;
    Intrinsics.checkNotNull(fadeTextView);
    fadeTextView.invalidate();
  }

  public final StringTokenizer tokenize() {
    CharSequence charSequence = this.text;
    Intrinsics.checkNotNull(charSequence);
    // Passing true for returnDelims makes each space its own token, so spaces are measured and
    // drawn like words.
    return new StringTokenizer(charSequence.toString(), " ", true);
  }
}
