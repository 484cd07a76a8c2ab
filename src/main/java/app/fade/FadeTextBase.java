/*
 * Abstract text view contract for fade animation: subclasses decide how an animation listener is
 * stored, how a progress value is applied, and how to set text while bypassing the animated
 * setText path.
 */
package app.fade;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public abstract class FadeTextBase extends AppCompatTextView {
  public FadeTextBase(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  public abstract void setAnimationListener(TextAnimationListener textAnimationListener);

  public abstract void setProgress(float progress);

  public abstract void setTextWithoutAnimation(CharSequence charSequence, TextView.BufferType bufferType);
}
