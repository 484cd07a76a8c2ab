package app.fade;

import android.widget.TextView;

/**
 * text change to apply when the running animation ends
 */
public final class TextChange implements TextAnimationListener {
  /**
   * Holds the arguments of a deferred setText so the end listener can replay them on the same
   * view.
   */
  public final FadeTextView view;
  public final CharSequence text;
  public final TextView.BufferType bufferType;

  /**
   * create text changes that needs to occur in the listener
   * @param fadeTextView to use
   * @param charSequence to change with
   * @param bufferType type of buffer to use
   */
  public TextChange(FadeTextView fadeTextView, CharSequence charSequence, TextView.BufferType bufferType) {
    this.view = fadeTextView;
    this.text = charSequence;
    this.bufferType = bufferType;
  }
}
