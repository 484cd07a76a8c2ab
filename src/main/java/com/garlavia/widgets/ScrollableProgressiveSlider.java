/*
 * A ScrollableSlider whose drawScale draws vertical ticks every 24 pixels across the padded width,
 * growing from 3 to 114 pixels tall left to right, plus a 15-pixel dot centred horizontally.
 */
package com.garlavia.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.Objects;

public final class ScrollableProgressiveSlider extends ScrollableSlider {
    @Override // com.garlavia.widgets.ScrollableSlider
    public void drawScale(Canvas canvas) {
        // Canvas width less left and right padding. The tick count is this divided by 24,
        // truncated.
        int scaleWidth = canvas.getWidth() - getPaddingLeft() - getPaddingRight();
        int height = canvas.getHeight();
        int halfWidth = scaleWidth / 2;
        int centerY = height / 2;
        int stepCount = (int) (scaleWidth / 24.0f);
        int paddingLeft = getPaddingLeft();
        int centerX = paddingLeft + halfWidth;
        // Tick lines grow taller from left to right.
        if (stepCount >= 0) {
            int step = 0;
            while (true) {
                // Integer division gives heights from 3 up to 114. For a scale width of 240,
                // stepCount is 10, so tick 5 is 5 × 111 / 10 + 3 = 58 pixels tall.
                int lineHeight = (stepCount == 0 ? 0 : step * 111 / stepCount) + 3;
                float x = step * 24.0f + paddingLeft;
                int halfLineHeight = lineHeight / 2;
                Paint paint = getPaint();
                Objects.requireNonNull(paint);
                // Each tick is centred on the canvas's vertical middle.
                canvas.drawLine(x, (float) centerY - halfLineHeight, x, halfLineHeight + centerY, paint);
                if (step == stepCount) {
                    break;
                }
                step++;
            }
        }
        float dotCenterX = centerX;
        float dotRadius = 15.0f / 2;
        float dotLeft = dotCenterX - dotRadius;
        float dotRight = dotCenterX + dotRadius;
        Paint dotPaint = getDotPaint();
        Objects.requireNonNull(dotPaint);
        // The dot sits at fixed y 18 to 33 whatever the canvas height, and it is centred on the
        // middle of the padded width.
        canvas.drawOval(dotLeft, 18.0f, dotRight, 33.0f, dotPaint);
    }

    public ScrollableProgressiveSlider(Context context, AttributeSet attrs)
    {
        super(Objects.requireNonNull(context), attrs);
    }
}
