/*
 * A text view that treats a rightward swipe of more than 10 px as a toggle of the
 * powerlines-removal state held in the listener's view model. From IDLE it switches to REMOVING
 * and takes one bitmap from ImageEditor.renderer on the computation scheduler, handing it to a
 * CallbackAdapter. From REMOVING it starts a tracking thread, pushes ImageEditor.originalBitmap
 * back as the result if that bitmap is usable, and returns to IDLE. touchStartX links the DOWN
 * event to the UP event.
 */
package com.garlavia.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import adjustments.AdjustmentType;

import java.util.Objects;

import app.fragments.CallbackAdapter;




import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.editor.ImageEditor;

import app.editor.tools.PowerlinesCallbacks;
import app.editor.tools.PowerlinesState;
import app.editor.tools.PowerlinesViewModel;

import app.recycler.RecyclerCallbacks;

import app.fade.FadeTextView;

import app.tracking.TrackingTask;


public final class SwipeableButton extends FadeTextView implements View.OnTouchListener {
    public float touchStartX;

    /**
     * Cast to PowerlinesCallbacks on use, so it must be one.
     */
    public RecyclerCallbacks swipeListener;

    public SwipeableButton(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(this);
    }

    public final void setOnSwipeListener(@NotNull RecyclerCallbacks swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public final boolean onTouch(@NotNull View view, @NotNull MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // Only the starting raw x is kept.
            case MotionEvent.ACTION_DOWN:
                this.touchStartX = motionEvent.getRawX();
                return true;
            case MotionEvent.ACTION_UP:
                // For example, a press at x = 100 released at 115 gives 15 and toggles, while a
                // release at 108 does nothing.
                float swipeDistanceX = motionEvent.getRawX() - this.touchStartX;
                if (swipeDistanceX > 10f) {
                    RecyclerCallbacks listener = this.swipeListener;
                    if (listener != null) {
                        // In any state other than IDLE or REMOVING, the swipe is consumed without
                        // effect.
                        PowerlinesCallbacks callbacks = (PowerlinesCallbacks) listener;
                        PowerlinesState state = (PowerlinesState) callbacks.viewModel.state.get();
                        if (state == PowerlinesState.IDLE) {
                            PowerlinesViewModel viewModel = callbacks.viewModel;
                            // The state changes before the subscription, so a second swipe
                            // arriving while the image is still being processed takes the REMOVING
                            // branch.
                            viewModel.updateState(PowerlinesState.REMOVING);
                            PowerlinesCallbacks resultCallbacks = new PowerlinesCallbacks(viewModel);
                            ImageEditor.loaded = true;
                            ImageEditor.modified = true;
                            // With subscribeOn, the subscription runs on the computation scheduler
                            // instead of the calling UI thread.
                            Observable<Bitmap> source = ImageEditor.renderer.subscribeOn(Schedulers.computation());
                            CallbackAdapter adapter = new CallbackAdapter(resultCallbacks, 2);
                            AdjustmentType errorHandler = AdjustmentType.NONE;
                            // Takes the current image once for the removal.
                            source.take(1).subscribe(adapter, errorHandler);
                        } else if (state == PowerlinesState.REMOVING) {
                            PowerlinesViewModel viewModel = callbacks.viewModel;
                            Objects.requireNonNull(viewModel);
                            (new Thread(new TrackingTask("Global", "Remove Powerlines", "Swipe back", null, 3)))
                                    .start();
                            Bitmap originalBitmap = ImageEditor.originalBitmap;
                            // If the original bitmap is missing or recycled, nothing is pushed to
                            // the renderer, but the state still returns to IDLE.
                            if (originalBitmap != null && !originalBitmap.isRecycled()) {
                                Bitmap bitmap = ImageEditor.originalBitmap;
                                ImageEditor.resultBitmap = bitmap;
                                ImageEditor.renderer.onNext(bitmap);
                            }

                            viewModel.updateState(PowerlinesState.IDLE);
                        }
                    }

                    return true;
                }
                // Short or leftward swipes are still consumed by the return at the end.
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                // Any action other than down, up or move goes to the default TextView touch
                // handling.
                return super.onTouchEvent(motionEvent);
        }

        return true;
    }
}
