/*
 * Lets the user paint an eraser stroke with one finger over the editor image. On lift, the view
 * turns the stroke into a mask aligned with the image's own pixels and hands it to the renderer.
 * On ACTION_DOWN a fresh path is started, moves extend it, and onDraw paints it. On ACTION_UP the
 * view renders itself into a bitmap and undoes the image view's pan, scale and zoom. It then
 * passes the result, with the erase mode, to a TextureUploader subscribed to ImageEditor.renderer.
 * A second finger clears listening, which blocks both path growth and the commit until the next
 * ACTION_DOWN.
 */
package com.garlavia.widgets;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import adjustments.AdjustmentType;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.garlavia.App;
import com.skylum.garlavia.R;

import app.editor.ImageEditor;

import java.util.Objects;





import app.recycler.DrawingListener;
import recycler.EraserGestureListener;

import app.textures.TextureUploader;

import text.Strings;


import app.editor.tools.EraseViewModel;
import app.editor.tools.EraseDrawingListener;

import app.tracking.TrackingTask;

import v4.AppContext;

public final class FingerDrawer extends View {
    /**
     * Wall-clock milliseconds of the last ACTION_DOWN. Moves within 100 ms of it are not added to
     * the path.
     */
    public long downTouchTime;
    /**
     * Cleared by a second pointer and reset by ACTION_DOWN or ACTION_CANCEL. It gates both drawing
     * and the commit on ACTION_UP, and onTouchEvent returns it.
     */
    public boolean listening;
    public DrawingListener listener;
    public final Path strokePath;
    public final Paint strokePaint;
    /**
     * Copied into strokePaint at each onDraw, so a new width shows on the next redraw.
     */
    public float strokeWidth;
    public float minEraserSize = 5.0f;
    public float maxEraserSize = 100.0f;
    public GestureDetector gestureDetector;

    public FingerDrawer(Context context, AttributeSet attrs)
    {
        super(Objects.requireNonNull(context), attrs);
        strokePaint = new Paint();
        strokePath = new Path();
        this.listening = true;
        AppContext appContext = App.contextHolder;
        // The detector is built with the application context from App.contextHolder, not with this
        // view's context.
        this.gestureDetector = new GestureDetector(appContext.appContext(), new EraserGestureListener(this, 0));
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(appContext.appContext().getResources().getColor(R.color.finger_eraser_pointer, appContext.appContext().getTheme()));
        // 204 of 255 alpha is about 80% opacity. This must follow setColor, which would otherwise
        // overwrite the alpha with the colour's own.
        this.strokePaint.setAlpha(204);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        strokePaint.setStrokeWidth(strokeWidth);
        if(canvas != null) {
            canvas.drawPath(this.strokePath, this.strokePaint);
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        ZoomableImageView imageView;
        // A disabled view consumes the event without feeding the gesture detector or touching the
        // path.
        if(!isEnabled()) {
            return true;
        }
        // The detector sees every event, including moves the switch below ignores.
        gestureDetector.onTouchEvent(motionEvent);
        switch(motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.listening = true;
                // Each new touch discards the previous stroke, so only one stroke is held at a
                // time.
                this.strokePath.reset();
                this.downTouchTime = System.currentTimeMillis();
                this.strokePath.moveTo(motionEvent.getX(), motionEvent.getY());
                break;
            // ACTION_UP commits the stroke only if no second finger came down and a listener is
            // set. The listener must be an EraseDrawingListener, or the cast throws ClassCastException.
            case MotionEvent.ACTION_UP:
                if(this.listening && this.listener != null) {
                    // draw() runs onDraw, so this bitmap holds the current path at view size in
                    // strokePaint's colour and width.
                    Bitmap fingerMaskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas fingerMaskCanvas = new Canvas(fingerMaskBitmap);
                    draw(fingerMaskCanvas);
                    EraseDrawingListener eraseDrawingListener = (EraseDrawingListener) this.listener;
                    imageView = ImageEditor.imageView;
                    if(imageView != null) {
                        EraseViewModel eraseViewModel = eraseDrawingListener.owner;
                        int originalImageWidth = imageView.getDrawable().getIntrinsicWidth();
                        int originalImageHeight = imageView.getDrawable().getIntrinsicHeight();
                        float originalZoom = imageView.getCurrentZoom();
                        float originalScale = imageView.getOriginalScale();
                        PointF originalTranslation = imageView.getCurrentTranslation();
                        float originalXTranslation = -originalTranslation.x;
                        float originalYTranslation = -originalTranslation.y;

                        // This is the image's size as currently displayed. For a 2000x1000
                        // drawable with originalScale 0.5 and zoom 1, the bitmap is 1000x500, and
                        // createScaledBitmap below doubles it back to 2000x1000. Both products
                        // must truncate to at least 1 pixel for createBitmap to accept them.
                        float zoomedWidth = originalImageWidth * originalScale * originalZoom;
                        float zoomedHeight = originalImageHeight * originalScale * originalZoom;

                        Bitmap zoomedBitmap = Bitmap.createBitmap((int) (zoomedWidth), (int) (zoomedHeight), Bitmap.Config.ARGB_8888);
                        Canvas zoomedCanvas = new Canvas(zoomedBitmap);

                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        // Drawing the view snapshot at the negated current translation places the
                        // stroke in the coordinates of the zoomed image rather than of the screen.
                        zoomedCanvas.drawBitmap(fingerMaskBitmap, originalXTranslation, originalYTranslation, paint);
                        // Scaling with filter false uses nearest sampling, so mask edges are not
                        // smoothed when resized.
                        Bitmap resultBitmap = Bitmap.createScaledBitmap(zoomedBitmap, originalImageWidth, originalImageHeight, false);
                        // The zoomed bitmap is recycled here because createScaledBitmap has
                        // already copied its content into resultBitmap.
                        zoomedBitmap.recycle();
                        // eraseMode 1 is reported as "Erase" and any other value as "Restore".
                        String modeStr = eraseViewModel.eraseMode == 1 ? "Erase" : "Restore";
                        new Thread(new TrackingTask("Global", "Erase", modeStr, null, 3)).start();
                        String type = Strings.describeMode(eraseViewModel.eraseMode);
                        ImageEditor.loaded = true;
                        ImageEditor.modified = true;
                        // take(1) uses only the first bitmap the renderer emits. The work runs on
                        // the computation scheduler rather than the UI thread.
                        Observable<Bitmap> request = ImageEditor.renderer.subscribeOn(Schedulers.computation());
                        TextureUploader task = new TextureUploader(type, resultBitmap, 21);
                        AdjustmentType adjustmentType = AdjustmentType.DEFAULT;
                        request.take(1).subscribe(task, adjustmentType);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                long currentTime = System.currentTimeMillis();
                // Moves within 100 ms of the down are dropped. The path therefore starts with a
                // straight segment from the down point to the first accepted move.
                if(this.listening && currentTime - this.downTouchTime > 100L) {
                    this.strokePath.lineTo(motionEvent.getX(), motionEvent.getY());
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel re-arms listening but leaves the path as it is until the next ACTION_DOWN
                // resets it.
                this.listening = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.listening = false;
                break;
        }
        return this.listening;
    }

    public final void setEraserSize(float param) {
        // Strings.lerp gets the max bound, min bound, param and min bound, in that order.
        // invalidate redraws the existing path at the new width.
        strokeWidth = app.error.Strings.lerp(this.maxEraserSize, this.minEraserSize, param, this.minEraserSize);
        invalidate();
    }

    public final long getDownTouchTime() {
        return this.downTouchTime;
    }

    public final GestureDetector getGestureDetector() {
        return this.gestureDetector;
    }

    public final DrawingListener getListener() {
        return this.listener;
    }

    public final boolean getListening() {
        return this.listening;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final void setDownTouchTime(long downTouchTime) {
        this.downTouchTime = downTouchTime;
    }

    public final void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    public final void setListener(DrawingListener drawingListener) {
        this.listener = drawingListener;
    }

    public final void setListening(boolean listening) {
        this.listening = listening;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
