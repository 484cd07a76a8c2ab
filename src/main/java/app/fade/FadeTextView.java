/*
 * A text view that fades its text token by token. Each instance owns one FadeTextState; the
 * constructor wires it to the view, registers the one-shot layout listener and reads the duration
 * attribute. While the view is attached, setText stores the request as a pending TextChange. If
 * the view is empty, the new text fades in at once; otherwise the current text fades out first,
 * and the animator's end listener then calls setTextAnimated, which sets and fades in the new text
 * and clears the pending change. onDraw paints each token separately, with an alpha and offset
 * derived from progress.
 */
package app.fade;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.error.Strings;

import java.util.ArrayList;
import java.util.StringTokenizer;

import kotlin.jvm.internal.Intrinsics;

/**
 * add fade animation to a view
 */
public abstract class FadeTextView extends FadeTextBase {
  /**
   * Created and assigned once in the constructor; the null checks below cover calls that reach the
   * view before that assignment.
   */
  public FadeTextState state;

  public FadeTextView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    Intrinsics.checkNotNull(context);
    FadeTextState fadeTextState = new FadeTextState();
    this.state = fadeTextState;
    fadeTextState.view = this;
    fadeTextState.text = getText();
    // Progress starts at 1, the end of the 0-to-1 range an animator produces.
    fadeTextState.setProgressValue(1.0f);
    // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the token edges.
    fadeTextState.paint = new TextPaint(1);
    new TextPaint(fadeTextState.paint);
    View view = fadeTextState.view;
    Intrinsics.checkNotNull(view);
    view.getViewTreeObserver().addOnGlobalLayoutListener(new
        FadeLayoutListener(fadeTextState));
    // Measures the initial text so that widths is filled before the first draw.
    fadeTextState.measureWords();
    TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, com.skylum.garlavia.R.styleable.FadeTextView);
    Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "hTextView!!.context.obta\u2026R.styleable.FadeTextView)");
    // 1000 ms when the duration attribute is absent.
    fadeTextState.animationDuration = obtainStyledAttributes.getInt(com.skylum.garlavia.R.styleable.FadeTextView_animationDuration, fadeTextState.defaultDuration);
    // recycle hands the TypedArray back for reuse, so it must come after the last read from it.
    obtainStyledAttributes.recycle();
  }

  /**
   * set the text, animate it when not empty and drop the pending change
   * @param charSequence to animate with
   * @param bufferType type that's being manipulated
   */
  public final void setTextAnimated(CharSequence charSequence, TextView.BufferType bufferType) {
    boolean hasText;
    // Calls the superclass setter directly, bypassing this class's animated setText, so the
    // pending-change logic does not run again.
    super.setText(charSequence, bufferType);
    if (charSequence != null && charSequence.length() > 0) {
      hasText = true;
    } else {
      hasText = false;
    }
    if (hasText) {
      FadeTextState fadeTextState = state;
      if (fadeTextState != null) {
        // Passing true for setOnView re-sets the text through setTextWithoutAnimation, and true
        // for fadeIn selects the fade-in branch of onDraw.
        fadeTextState.animateText(charSequence, true, true);
      }
    }
    FadeTextState fadeTextState = state;
    if (fadeTextState != null) {
      // Clearing the pending change means the end of this fade-in does nothing, unless setText
      // stores a new change first.
      fadeTextState.listener = null;
    }
  }

  public final int getAnimationDuration() {
    FadeTextState fadeTextState = state;
    Integer duration = null;
    if (fadeTextState != null) {
      duration = fadeTextState.animationDuration;
    }
    // Throws if state is null, which cannot happen once the constructor has returned.
    Intrinsics.checkNotNull(duration);
    return duration.intValue();
  }

  /**
   * draw the canvas of the animation
   * @param canvas to draw
   */
  @Override
  public final void onDraw(Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    FadeTextState fadeTextState = this.state;
    Intrinsics.checkNotNull(fadeTextState);
    if (fadeTextState.animating) {
      TextView textView = fadeTextState.view;
      Intrinsics.checkNotNull(textView);
      Layout layout = textView.getLayout();
      StringTokenizer stringTokenizer = fadeTextState.tokenize();
      // The line start is shifted left by (1 - progress) * 300 px and slides to its layout
      // position: at progress 0.25 the offset is 225 px, and at 1 it is 0.
      float lineLeft = layout.getLineLeft(0) - (1 - fadeTextState.progress) * 300.0f;
      int i = 0;
      while (stringTokenizer.hasMoreTokens()) {
        String nextToken = stringTokenizer.nextToken();
        float baseline = layout.getLineBaseline(0);
        ArrayList endAlphas = fadeTextState.endAlphas;
        Intrinsics.checkNotNull(endAlphas);
        // Alpha is endAlphas[i] times progress, clamped to 0..255. Since endAlphas[i] = 255 + 750
        // * i, at progress 0.5 token 0 gets 127 while token 1 gets 502, clamped to 255, so later
        // tokens reach full opacity sooner.
        int alpha = Math.max(Math.min((int) (((Number) endAlphas.get(i)).intValue() * fadeTextState.progress), 255), 0);
        Paint paint = fadeTextState.paint;
        Intrinsics.checkNotNull(paint);
        paint.setAlpha(alpha);
        float tokenLeft = Strings.lerp(1.0f, fadeTextState.progress, i * 20, lineLeft);
        TextPaint textPaint = fadeTextState.paint;
        Intrinsics.checkNotNull(textPaint);
        canvas.drawText(nextToken, tokenLeft, baseline, textPaint);
        // Advances by the measured width only, so tokens keep their natural spacing; widths must
        // have an entry for every token.
        lineLeft += ((Number) fadeTextState.widths.get(i)).floatValue();
        i++;
      }
    } else {
      TextView textView = fadeTextState.view;
      Intrinsics.checkNotNull(textView);
      Layout layout = textView.getLayout();
      StringTokenizer stringTokenizer = fadeTextState.tokenize();
      // The fade-out moves the line start right by 300 * progress, e.g. 150 px at progress 0.5.
      float lineLeft = layout.getLineLeft(0) + 300 * fadeTextState.progress;
      int i = 0;
      while (stringTokenizer.hasMoreTokens()) {
        String nextToken = stringTokenizer.nextToken();
        float baseline = layout.getLineBaseline(0);
        ArrayList startAlphas = fadeTextState.startAlphas;
        Intrinsics.checkNotNull(startAlphas);
        // Reads startAlphas from the end, so the last token uses 255 and the first uses the
        // largest value. With 3 tokens at progress 0.5, token 2 gets 127 while token 0 gets 877,
        // clamped to 255, so the first token stays opaque longest.
        int alpha = Math.max(Math.min((int) (((Number) startAlphas.get((startAlphas.size() - 1) - i)).intValue() * (1 - fadeTextState.progress)), 255), 0);
        Paint paint = fadeTextState.paint;
        Intrinsics.checkNotNull(paint);
        paint.setAlpha(alpha);
        TextPaint textPaint = fadeTextState.paint;
        Intrinsics.checkNotNull(textPaint);
        canvas.drawText(nextToken, lineLeft, baseline, textPaint);
        float width = ((Number) fadeTextState.widths.get(i)).floatValue();
        i++;
        // The gap grows with token index and progress: i is already incremented here, so at
        // progress 1 the text gains 10 px after the first token and 20 px after the second.
        lineLeft += (i * 10 * fadeTextState.progress) + width;
      }
    }
  }

  /**
   * set the speed of the animation to run at
   * @param durationInMillis duration it animates for
   */
  public final void setAnimationDuration(int durationInMillis) {
    FadeTextState fadeTextState = state;
    if (fadeTextState != null) {
      // Takes effect on the next animateText call, because a running animator keeps the duration
      // it was built with.
      fadeTextState.animationDuration = durationInMillis;
    }
  }

  /**
   * implements the animation of the text
   * @param textAnimationListener listener of the animation
   */
  @Override
  public void setAnimationListener(TextAnimationListener
                                        textAnimationListener) {
    FadeTextState fadeTextState = this.state;
    Intrinsics.checkNotNull(fadeTextState);
    fadeTextState.listener = textAnimationListener;
  }

  /**
   * sets or modifies text to animated text
   * @param charSequence to set with
   * @param bufferType type to set it to
   */
  @Override
  public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
    boolean noCurrentText;
    FadeTextState fadeTextState;

    // Before the view is attached, the text is set plainly, with no pending change and no
    // animation.
    if (!isAttachedToWindow()) {
      super.setText(charSequence, bufferType);
      return;
    }

    CharSequence currentText;

    fadeTextState = this.state;
    if (fadeTextState != null) {
      // Stored as the pending change that the end listener of the next animation applies; a later
      // call replaces it, so only the newest request is applied.
      fadeTextState.listener = new TextChange(this, charSequence, bufferType);
    }

    currentText = getText();
    Intrinsics.checkNotNullExpressionValue(currentText, "text");
    noCurrentText = true;
    if (currentText.length() != 0) {
      noCurrentText = false;
    }
    if (noCurrentText) {
      // With no current text, the new text fades in at once, which also clears the pending change.
      setTextAnimated(charSequence, bufferType);
    } else {
      if (fadeTextState != null) {
        // Otherwise the current text fades out; when that animator ends, the pending TextChange
        // calls setTextAnimated with the new text.
        fadeTextState.animateText(getText(), false, false);
      }
    }
  }

  /**
   * set the text without a animation
   * @param charSequence text to set
   * @param bufferType type to change it to
   */
  @Override
  public final void setTextWithoutAnimation(CharSequence charSequence, TextView.BufferType bufferType) {
    // Goes straight to the superclass, so no pending change is stored and no animation starts.
    super.setText(charSequence, bufferType);
  }

  /**
   * set the progress of the animation
   * @param progress progression
   */
  @Override
  public void setProgress(float progress) {
    FadeTextState fadeTextState = state;
    Intrinsics.checkNotNull(fadeTextState);
    fadeTextState.setProgressValue(progress);
  }
}
