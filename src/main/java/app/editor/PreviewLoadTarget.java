package app.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.garlavia.utils.MiplInterface;

/**
 * Both b and f only clear the engine's processing flag. g scales the loaded bitmap and hands it to
 * the engine.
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
    public final void onResourceReady(Bitmap obj, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) obj;
        MiplInterface miplInterface = MiplInterface.instance;
        Bitmap scaleBitmap = miplInterface.scaleBitmap(bitmap);
        MiplInterface.instance.setupImage(scaleBitmap, new androidx.activity.c_2(scaleBitmap, 25));
    }
}
