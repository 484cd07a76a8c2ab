/*
 * Builds an EffectConfig that carries one image parameter and sends it to the shared MiplInterface
 * when accepted as an RxJava consumer.
 */
package app.textures;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.garlavia.utils.MiplInterface;

import effects.EffectConfig;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Pair;

/**
 * Hands an image to the engine as a parameter of the effect configured for the current tool, by kind:
 * 21 an eraser stroke mask (key, mask) to MIPLEraseEffect; 22 a sky texture (drawable, texture id) to
 * MIPLSkyReplacementEffect; 27 is a crash-report scope callback of the library (nothing to upload).
 */
public final class TextureUploader implements Consumer<Object>, Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public TextureUploader(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void accept(Object current) {
        EffectConfig config;
        // Kind 21 needs first to be the String key and second the mask Bitmap; other types throw
        // ClassCastException before anything is sent.
        if (kind == 21) {
            config = new EffectConfig("MIPLEraseEffect");
            config.imageParam = new Pair<>((String) first, (Bitmap) second);
        } else if (kind == 22) {
            config = new EffectConfig("MIPLSkyReplacementEffect");
            // The key is fixed for kind 22, and second is not read.
            config.imageParam = new Pair<>("MIPLSkyReplacementTexture", ((BitmapDrawable) first).getBitmap());
        } else {
            // Every other kind returns without building a command.
            return;
        }
        MiplInterface.instance.applyEffect(config);
    }

    @Override
    public void run() {
    }
}
