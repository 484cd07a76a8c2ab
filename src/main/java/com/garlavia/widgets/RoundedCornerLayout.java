/*
 * A RelativeLayout that clips its children to an outline with rounded corners. Each corner can be
 * made square again. The radius and the four corner flags come from styled attributes in the
 * constructor. onSizeChanged rebuilds clipPath from the new size, and dispatchDraw applies it
 * around the children's drawing. Window insets are handed unchanged to each child.
 */
package com.garlavia.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.bumptech.glide.e_2;

public final class RoundedCornerLayout extends RelativeLayout {
    public final Path clipPath;
    public float cornerRadius;
    public boolean squareBottomLeft;
    public boolean squareBottomRight;
    public boolean squareTopLeft;
    public boolean squareTopRight;

    public RoundedCornerLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0);
        this.clipPath = new Path();
        this.squareTopLeft = true;
        this.squareTopRight = true;
        this.squareBottomLeft = true;
        this.squareBottomRight = true;
        // Indices into e_2.g are read as 0 and 1 for the bottom flags, 2 for the radius and 3 and
        // 4 for the top flags. Each flag defaults to true when the attribute is absent.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, e_2.g);
        // The layout draws through an offscreen hardware layer.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        try {
            this.cornerRadius = typedArray.getDimensionPixelSize(2, 0);
            this.squareTopLeft = typedArray.getBoolean(3, true);
            this.squareTopRight = typedArray.getBoolean(4, true);
            this.squareBottomLeft = typedArray.getBoolean(0, true);
            this.squareBottomRight = typedArray.getBoolean(1, true);
        } finally {
            // The TypedArray is recycled in finally, so it is released even if a read throws.
            typedArray.recycle();
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public void dispatchDraw(Canvas canvas) {
        // Saving and restoring around the clip keeps it from affecting anything drawn after the
        // children.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override // android.view.ViewGroup, android.view.View
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // The same insets object goes to every child, and none are consumed. The unchanged insets
        // are then returned to the parent.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).dispatchApplyWindowInsets(insets);
        }
        return insets;
    }

    @Override // android.view.View
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = w;
        float height = h;
        // The path is rebuilt from scratch on each size change. It depends only on the new size
        // and cornerRadius.
        this.clipPath.reset();
        this.clipPath.moveTo(0.0f, this.cornerRadius);
        // Each arc's oval spans cornerRadius, so the curve's radius is half of cornerRadius. With
        // a radius of 40, each corner curves with radius 20, and straight edges join it to the
        // line segments. Because forceMoveTo is false, each arc stays connected to the previous
        // segment.
        this.clipPath.arcTo(0.0f, 0.0f, this.cornerRadius, this.cornerRadius, 180.0f, 90.0f, false);
        this.clipPath.lineTo(width - this.cornerRadius, 0.0f);
        this.clipPath.arcTo(width - this.cornerRadius, 0.0f, width, this.cornerRadius, -90.0f, 90.0f, false);
        this.clipPath.lineTo(width, height - this.cornerRadius);
        this.clipPath.arcTo(width - this.cornerRadius, height - this.cornerRadius, width, height, 0.0f, 90.0f, false);
        this.clipPath.lineTo(this.cornerRadius, height);
        this.clipPath.arcTo(0.0f, height - this.cornerRadius, this.cornerRadius, height, 90.0f, 90.0f, false);
        // A corner whose flag is false is filled back to a square corner.
        if (!this.squareTopLeft) {
            this.clipPath.addRect(0.0f, 0.0f, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        }
        if (!this.squareTopRight) {
            this.clipPath.addRect(width - this.cornerRadius, 0.0f, width, this.cornerRadius, Path.Direction.CW);
        }
        if (!this.squareBottomLeft) {
            this.clipPath.addRect(0.0f, height - this.cornerRadius, this.cornerRadius, height, Path.Direction.CW);
        }
        if (!this.squareBottomRight) {
            this.clipPath.addRect(width - this.cornerRadius, height - this.cornerRadius, width, height, Path.Direction.CW);
        }
        this.clipPath.close();
    }

    public final void setCornerRadius(int radius) {
        // Only cornerRadius is stored. clipPath keeps the old shape until the next onSizeChanged.
        this.cornerRadius = radius;
    }
}
