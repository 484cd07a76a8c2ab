/*
 * Given a bitmap, reads the LUT asset named by lutFilePath, wraps its bytes in a config for the
 * native LUT mapping effect with the amount as a 0 to 100 parameter, and starts the engine's
 * command thread with that config. Each call rereads the asset from storage.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

import com.garlavia.App;
import com.garlavia.utils.MiplInterface;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.effects.EffectOptions;
import effects.EffectConfig;
import effects.EffectParam;

public final class LutFilterEffect implements io.reactivex.rxjava3.functions.Consumer<Bitmap> {
    public final float amount;
    public final String lutFilePath;

    public LutFilterEffect(String lutFilePath, float amount) {
        this.lutFilePath = lutFilePath;
        this.amount = amount;
    }

    @Override
    public final void accept(Bitmap bitmap) throws IOException {
        String lutFilePath = this.lutFilePath;
        float amount = this.amount;
        Intrinsics.checkNotNullParameter(lutFilePath, "$lutFilePath");
        InputStream open = App.Companion.getInstance().getAssets().open(lutFilePath);
        Intrinsics.checkNotNullExpressionValue(open, "App.instance.assets.open(lutFilePath)");
        byte[] bytes = kotlin.io.ByteStreamsKt.readBytes(open);
        open.close();
        EffectConfig effectConfig = new EffectConfig("MIPLLUTMappingEffect");
        // The path is stored alongside the bytes, so the resource keeps its asset name.
        effectConfig.resource = new kotlin.Pair(bytes, lutFilePath);
        ArrayList arrayList = new ArrayList();
        // amount is taken as a fraction, e.g. 0.35 becomes 35.0 on the 0 to 100 scale; values
        // outside 0 to 1 are not clamped here.
        arrayList.add(new EffectParam("MIPLLUTMappingEffectAmount", 0.0f, 100.0f, amount * 100.0f));
        effectConfig.params = arrayList;
        effectConfig.options = new EffectOptions(2);
        MiplInterface.instance.startCommandThread(effectConfig);
    }
}
