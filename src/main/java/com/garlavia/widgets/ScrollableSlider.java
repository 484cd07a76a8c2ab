/*
 * A horizontal tick scale that the user drags under a fixed centre indicator to pick a value
 * between 0 and 1. onTouch turns finger movement into changes of sliderPosition and then
 * invalidates the view. onDraw reads sliderPosition and shifts the scale drawn by drawScale so
 * that the matching point sits under the indicator. Each drag step also passes the new value to
 * valueChangeListener. It gives a vibration tick whenever the value has moved more than 0.02 since
 * the last tick.
 */
package com.garlavia.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.garlavia.App;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util.AppUtils;

import app.listeners.SliderValue;

import recycler.GestureHandler;

import app.editor.tools.AdjustmentListener;

public class ScrollableSlider extends View implements View.OnTouchListener {
    /**
     * Paint for the minor ticks; majorTickPaint draws the ticks on quarter boundaries.
     */
    public Paint paint;
    public Paint majorTickPaint;
    public Paint indicatorPaint;
    public Paint dotPaint;
    public float defaultValue = 0.5f;
    public float sliderPosition = 0.5f;
    /**
     * The sliderPosition at the most recent vibration tick, used as the reference for the 0.02
     * threshold.
     */
    public float lastVibroPosition = 0.5f;
    /**
     * Raw screen x of the previous DOWN or MOVE event, so each MOVE applies only the change since
     * the last event.
     */
    public float lastTouchX;
    public boolean middleDotEnabled = true;
    /**
     * Receives every touch event before onTouch handles it itself.
     */
    public GestureDetector gestureDetector = new GestureDetector(App.contextHolder.appContext(), new GestureHandler(this, 1));

    public SliderValue valueChangeListener;

    public ScrollableSlider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(this);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setColor(Color.parseColor("#C4C4C4"));

        this.majorTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.majorTickPaint.setStyle(Paint.Style.STROKE);
        this.majorTickPaint.setStrokeCap(Paint.Cap.ROUND);
        this.majorTickPaint.setColor(Color.parseColor("#FFFFFF"));

        this.indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.indicatorPaint.setStyle(Paint.Style.STROKE);
        this.indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        this.indicatorPaint.setColor(Color.parseColor("#FFFFFF"));

        this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dotPaint.setStyle(Paint.Style.FILL);
        this.dotPaint.setColor(Color.parseColor("#FFFFFF"));
    }

    public void drawScale(@NotNull Canvas canvas) {
        int width = canvas.getWidth() - getPaddingLeft() - getPaddingRight();
        float height = canvas.getHeight();
        float centerY = height / 2f;
        // Tick count is one per 27 px, rounded down to a multiple of 4 so major ticks fall on
        // quarters. For example, width 1000 gives 37, which becomes 36. Widths under 108 px leave
        // count at 0, which draws one major tick and avoids dividing by zero.
        int count = (int) ((float) width / 27f);
        int remainder = count % 4;
        if (remainder != 0) {
            count = count - remainder;
        }

        float lineWidth = (float) (count == 0 ? 0 : width / count) - 3f;
        // With count 36 this is 9, so major ticks fall at i = 0, 9, 18, 27 and 36.
        int majorTickSpacing = count / 4;
        // Ticks are centred vertically and leave 9 px free above and below.
        float tickLength = height - 18f;
        int startX = getPaddingLeft();
        this.paint.setStrokeWidth(3);
        this.majorTickPaint.setStrokeWidth(3);
        int i = 0;
        if (count >= 0) {
            while (true) {
                float x = (lineWidth + 3f) * i + startX;
                float halfTickLength = tickLength / 2f;
                float yTop = centerY - halfTickLength;
                float yBottom = centerY + halfTickLength;
                // When majorTickSpacing is 0, every tick is drawn as a major tick, and the modulo
                // is never reached with a zero divisor.
                if (majorTickSpacing == 0 || i % majorTickSpacing == 0) {
                    canvas.drawLine(x, yTop, x, yBottom, this.majorTickPaint);
                } else {
                    canvas.drawLine(x, yTop, x, yBottom, this.paint);
                }

                // The dot marks the middle tick, i = 18 when count is 36. It is 15 px across, and
                // its bottom edge sits 18 px above the top of the tick.
                if (this.middleDotEnabled && i == count / 2) {
                    float dotR = 15f / 2f;
                    float dotX = x;
                    float dotY = yTop - 18f;
                    canvas.drawOval(dotX - dotR, dotY - 15f, dotX + dotR, dotY, this.dotPaint);
                }

                // The loop is inclusive and draws count + 1 ticks, so the last one lands on the
                // right end of the scale.
                if (i == count) {
                    break;
                }

                ++i;
            }
        }

    }

    @Override
    public final void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // This translation brings the scale point at sliderPosition under the view's centre. For
        // example, with width 1000 and no padding, position 0.75 gives offset 750 and shift 250.
        // The scale moves 250 px left, so its point at 750 appears at x = 500.
        float offset = (float) availableWidth * this.sliderPosition;
        float shift = offset - (float) (getWidth() / 2 - getPaddingLeft());
        canvas.translate(-shift, 0.0F);
        this.drawScale(canvas);
        // The translation is undone before the indicator is drawn, so the indicator stays fixed at
        // the centre.
        canvas.restore();
        int width = canvas.getWidth() - getPaddingLeft() - getPaddingRight();
        int centerY = canvas.getHeight() / 2;
        this.indicatorPaint.setStrokeWidth(6);
        float indicatorX = (float) width / 2f + getPaddingLeft() - 2f;
        float indicatorCenterY = centerY;
        // The indicator is a fixed 192 px long, whatever the view's height.
        float indicatorLength = 192f;
        float indicatorTop = indicatorCenterY - indicatorLength / 2f;
        float indicatorBottom = indicatorCenterY + indicatorLength / 2f;
        canvas.drawLine(indicatorX, indicatorTop, indicatorX, indicatorBottom, this.indicatorPaint);
    }

    @Override
    public final boolean onTouch(@NotNull View view, @NotNull MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        switch (action) {
            // Down and move return true so the rest of the gesture keeps arriving.
            case MotionEvent.ACTION_DOWN:
                this.lastTouchX = event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            default:
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                float rawX = event.getRawX();
                // The position is reduced by the drag as a fraction of the padded width, so
                // dragging right lowers the value and the scale follows the finger. For example, a
                // 100 px drag right on a 1000 px view takes 0.5 to 0.4.
                float diff = (rawX - this.lastTouchX) / (float) (view.getWidth() - this.getPaddingRight() - this.getPaddingLeft());
                this.sliderPosition -= diff;
                this.sliderPosition = Math.min(this.sliderPosition, 1.0F);
                this.sliderPosition = Math.max(this.sliderPosition, 0.0F);
                // The change must be strictly greater than 0.02. A move from 0.50 to exactly 0.52
                // gives no tick, while 0.521 does.
                if (Math.abs(this.sliderPosition - this.lastVibroPosition) > 0.02) {
                    this.lastVibroPosition = this.sliderPosition;
                    AppUtils.vibrateTick();
                }

                SliderValue listener = this.valueChangeListener;
                if (listener != null) {
                    ((AdjustmentListener) listener).applyValue(this.sliderPosition);
                }

                rawX = event.getRawX();
                this.lastTouchX = rawX;
                this.invalidate();
        }

        return true;
    }

    public final float getDefaultValue() {
        return this.defaultValue;
    }

    public final void setDefaultValue(float defaultValue) {
        this.defaultValue = defaultValue;
    }

    public final float getSliderPosition() {
        return this.sliderPosition;
    }

    /**
     * Stores the value as given, without the clamping onTouch applies and without requesting a
     * redraw.
     */
    public final void setSliderPosition(float sliderPosition) {
        this.sliderPosition = sliderPosition;
    }

    public final float getLastVibroPosition() {
        return this.lastVibroPosition;
    }

    public final void setLastVibroPosition(float lastVibroPosition) {
        this.lastVibroPosition = lastVibroPosition;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final Paint getDotPaint() {
        return this.dotPaint;
    }

    public final void setDotPaint(Paint dotPaint) {
        this.dotPaint = dotPaint;
    }

    public final void setMiddleDotEnabled(boolean middleDotEnabled) {
        this.middleDotEnabled = middleDotEnabled;
    }

    public final void setValueChangeListener(@NotNull SliderValue listener) {
        this.valueChangeListener = listener;
    }
}
