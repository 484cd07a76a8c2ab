/*
 * Watches every touch that passes to its children without ever intercepting one, since
 * onInterceptTouchEvent always returns false. Each event first goes to gestureDetector. On
 * ACTION_UP, while a touchListener is set, the current ImageEditor.resultBitmap is published again
 * to the renderer. Events with more than one pointer are also sent directly to the first child.
 */
package com.garlavia.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.garlavia.App;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.editor.ImageEditor;

import recycler.GestureHandler;
import app.recycler.EditorListener;

public final class TouchSynchronizeLayout extends FrameLayout {
    @Nullable
    public EditorListener touchListener;
    @NotNull
    public GestureDetector gestureDetector;

    @Override
    public final boolean onInterceptTouchEvent(@NotNull MotionEvent ev) {
        this.gestureDetector.onTouchEvent(ev);
        int action = ev.getAction();
        Bitmap resultBitmap;
        if (action == MotionEvent.ACTION_UP && this.touchListener != null) {
            resultBitmap = ImageEditor.resultBitmap;
            if (resultBitmap != null) {
                ImageEditor.renderer.onNext(resultBitmap);
            }
        }

        View firstChild = this.getChildAt(0);
        // A multi-pointer event needs at least one child here, because getChildAt(0) gives null
        // for an empty layout.
        if (ev.getPointerCount() > 1) {
            // This direct dispatch is in addition to normal dispatch, which still proceeds because
            // this method returns false.
            firstChild.dispatchTouchEvent(ev);
        }

        return false;
    }

    @Nullable
    public final EditorListener getTouchListener() {
        return this.touchListener;
    }

    public final void setTouchListener(@Nullable EditorListener touchListener) {
        this.touchListener = touchListener;
    }

    @NotNull
    public final GestureDetector getGestureDetector() {
        return this.gestureDetector;
    }

    public final void setGestureDetector(@NotNull GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    public TouchSynchronizeLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.gestureDetector = new GestureDetector(App.contextHolder.appContext(), new GestureHandler(this, 2));
    }
}
