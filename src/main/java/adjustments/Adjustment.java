package adjustments;

import android.graphics.Bitmap;

import app.editor.ImageEditor;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The Adjust tool's Java-side adjustments: each redraws the current render with the scale, contrast and
 * saturation color filter (ImageEditor.drawAdjusted).
 */
public enum Adjustment implements Consumer<Bitmap> {
    SCALE,
    CONTRAST,
    SATURATION;

    @Override
    public void accept(Bitmap bitmap) {
        ImageEditor.INSTANCE.drawAdjusted(bitmap);
    }
}
