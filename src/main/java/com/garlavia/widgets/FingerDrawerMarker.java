/*
 * A view whose size is fixed at pointerBaseSize times pointerSize plus 5 pixels, square,
 * regardless of what the parent offers.
 */
package com.garlavia.widgets;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Objects;

public final class FingerDrawerMarker extends View {
    public AnimatorSet animatorSet;
    public float pointerBaseSize = 95.0f;
    public float pointerSize = 0.5f;

    public FingerDrawerMarker(Context context, AttributeSet attrs)
    {
        super(Objects.requireNonNull(context), attrs);
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs are EXACTLY. With the defaults, 95 × 0.5 + 5 = 52.5, truncated to 52 pixels
        // per side. setPointerSize does not request layout, so a new size applies only at the next
        // measure pass.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec((int) ((this.pointerBaseSize * this.pointerSize) + 5), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((int) ((this.pointerBaseSize * this.pointerSize) + 5), View.MeasureSpec.EXACTLY));
    }

    public final AnimatorSet getAnimatorSet() {
        return this.animatorSet;
    }

    public final float getPointerSize() {
        return this.pointerSize;
    }

    public final void setAnimatorSet(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    public final void setPointerSize(float pointerSize) {
        this.pointerSize = pointerSize;
    }
}
