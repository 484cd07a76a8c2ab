/*
 * An ImageZoomView with only the inflation constructor; it adds no behaviour of its own.
 */
package com.garlavia.widgets;

import android.content.Context;
import android.util.AttributeSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zoom.ImageZoomView;

public final class ZoomableImageView extends ImageZoomView {
    public ZoomableImageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
