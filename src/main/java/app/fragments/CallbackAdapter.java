/*
 * Each instance acts as a closure: target holds the captured object and kind selects the body that
 * runs. The bodies cover preview generation, image setup, the powerline erase effect, a busy flag
 * and a warning on envelope timeout, plus three handlers for f1_2 subscribers. Pairing the wrong
 * kind, target or value fails with ClassCastException at the cast inside the branch, not at
 * construction.
 */
package app.fragments;

import android.graphics.Bitmap;

import i.MixedTaskHolder;
import app.editor.ImageEditor;
import app.editor.PreviewGenerator;
import app.editor.tools.BaseViewModel;
import app.editor.tools.PowerlinesCallbacks;
import effects.EffectConfig;
import app.events.ActivityEvent;
import app.textures.TextureUploader;

import com.garlavia.utils.MiplInterface;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import rb.d0;
import rb.f1_2;
import rb.g1_2;
import rb.n_2;
import reporting.Severity;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several callbacks chosen by kind. Kinds 0 to 4 and the default go through accept,
 * and kinds 6, 7 and the default go through j. Casts of target and argument depend on kind.
 */
public final class CallbackAdapter implements io.reactivex.rxjava3.functions.Consumer<Object>, cc.a_2, g1_2 {
    /**
     * Fixed at construction. A kind that a method's switch does not list falls into that method's
     * default branch. For example, kind 6 passed through accept takes the envelope branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            // Kind 0 does nothing beyond the null checks on its arguments.
            case 0:
                BaseFragment baseFragment = (BaseFragment) this.target;
                ActivityEvent event = (ActivityEvent) value;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(event, "it");
                return;
            case 1:
                // The bitmap comes from target; the value argument is ignored in this branch.
                Bitmap bmpSource = (Bitmap) this.target;
                Intrinsics.checkNotNullParameter(bmpSource, "$bmpSource");
                PreviewGenerator.instance.generatePreviews(bmpSource);
                return;
            case 2:
                PowerlinesCallbacks stateListener = (PowerlinesCallbacks) this.target;
                Bitmap originalBitmap = (Bitmap) value;
                Intrinsics.checkNotNullParameter(stateListener, "$stateListener");
                ImageEditor.originalBitmap = originalBitmap;
                EffectConfig config = new EffectConfig("MIPLEraseEffect");
                config.parameter = new kotlin.Pair<>("Type", "Wires");
                // The erase effect is described by its name and one parameter pair. stateListener
                // is wrapped in MixedTaskHolder kind 0 and stored as the config's callback.
                config.callback = new MixedTaskHolder(stateListener, 0);
                MiplInterface.instance.applyEffect(config);
                return;
            case 3:
                final Runnable runnable = (Runnable) this.target;
                Bitmap bitmap = (Bitmap) value;
                Intrinsics.checkNotNullExpressionValue(bitmap, "it");
                // The runnable is handed to setupImage together with the bitmap; MiplInterface
                // decides when it runs.
                MiplInterface.instance.setupImage(bitmap, runnable);
                return;
            case 4:
                BaseViewModel baseViewModel = (BaseViewModel) this.target;
                Boolean busy = (Boolean) value;
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                baseViewModel.busy.set(busy);
                return;
            default:
                n_2 sender = (n_2) this.target;
                zb.b_2 envelopeSubmitResult = (zb.b_2) value;
                // A null target throws NullPointerException before the result is examined.
                Objects.requireNonNull(sender);
                // A result whose c() is true does nothing; only a false result logs the warning.
                if (!envelopeSubmitResult.c()) {
                    sender.e.b(Severity.WARNING, "Timed out waiting for envelope submission.");
                }
        }
    }

    @Override
    public final void j(f1_2 subscriber) {
        switch (kind) {
            case 6:
                subscriber.b((d0) this.target);
                return;
            case 7:
                ((AtomicReference) this.target).set(subscriber.d);
                return;
            default:
                sb.c_2 jsonSerializer = (sb.c_2) this.target;
                Objects.requireNonNull(jsonSerializer);
                subscriber.d(new TextureUploader(jsonSerializer, subscriber, 27));
        }
    }

    /**
     * The arguments come as target then kind, the reverse of the field order.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
