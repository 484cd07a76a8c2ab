package app.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.garlavia.utils.MiplInterface;

/**
 * onLoadFailed and onLoadCleared only clear the engine's processing flag. onResourceReady scales
 * the loaded bitmap and hands it to the engine.
 */
public final class PreviewLoadTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    @Override
    public final void onLoadFailed(Drawable drawable) {
        MiplInterface.instance.setProcessing(false);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        MiplInterface.instance.setProcessing(false);
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Bitmap scaleBitmap = MiplInterface.instance.scaleBitmap(bitmap);
        MiplInterface.instance.setupImage(scaleBitmap, new androidx.activity.c_2(scaleBitmap, 25));
    }
}
