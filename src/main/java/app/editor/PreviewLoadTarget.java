package app.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.garlavia.utils.MiplInterface;

/**
 * Both b and f only clear the engine's processing flag. g scales the loaded bitmap and hands it to
 * the engine.
 */
public final class PreviewLoadTarget extends n4.c_2 {
    @Override
    public final void b(Drawable drawable) {
        MiplInterface.instance.setProcessing(false);
    }

    @Override
    public final void f(Drawable drawable) {
        MiplInterface.instance.setProcessing(false);
    }

    @Override
    public final void g(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        MiplInterface miplInterface = MiplInterface.instance;
        Bitmap scaleBitmap = miplInterface.scaleBitmap(bitmap);
        MiplInterface.instance.setupImage(scaleBitmap, new androidx.activity.c_2(scaleBitmap, 25));
    }
}
