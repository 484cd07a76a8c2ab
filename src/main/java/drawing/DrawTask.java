/*
 * Two unrelated jobs sit behind one Runnable, chosen by kind. Each kind fixes the types that
 * target and owner must have, and a mismatch fails with ClassCastException.
 */
package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.editor.ImageEditor;
import com.garlavia.utils.MiplInterface;
import effects.EffectConfig;

/**
 * Kind 5 (target = a Canvas over the rendered bitmap, owner = the adjusting Paint): draws the
 * editor's unadjusted preview copy through the paint, on the main thread.
 * Kind 6 (target = the command, owner = the MiplInterface): the command thread of
 * startCommandThread. The command joins commandQueue when the task is built, on the caller's
 * thread, so commands keep the order in which they were started; run() drains the queue, one
 * command thread at a time. A command that carries no callback of its own hands its result to the
 * editor.
 */
public final class DrawTask implements Runnable {
    public final Object target;
    public final Object owner;
    public final int kind;

    public DrawTask(Object target, Object owner, int kind) {
        this.target = target;
        this.owner = owner;
        this.kind = kind;
        if (kind == 6) {
            EffectConfig config = (EffectConfig) target;
            // Setup and configure commands, and commands that already have a callback, are left
            // alone. For example, a process command with a null callback gets
            // ImageEditor.onProcessResult.
            if (config.callback == null && !config.isSetup && !config.isConfigure) {
                config.callback = ImageEditor.INSTANCE::onProcessResult;
            }
            ((MiplInterface) owner).getCommandQueue().add(config);
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                // With no preview copy yet, nothing is drawn and the canvas keeps its content.
                if (ImageEditor.previewBitmap != null) {
                    ((Canvas) target).drawBitmap(ImageEditor.previewBitmap, 0.0f, 0.0f, (Paint) owner);
                }
                return;
            case 6:
                // Locking on the MiplInterface means two command threads never call
                // processNextCommand at the same time.
                synchronized (owner) {
                    ((MiplInterface) owner).processNextCommand();
                }
                return;
            // Any other kind does nothing.
            default:
        }
    }
}
