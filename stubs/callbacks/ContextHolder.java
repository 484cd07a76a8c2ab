// Stand-in for Blurry's BlurTask (not served here).
package callbacks;

import android.content.Context;
import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ContextHolder {
    public static final ExecutorService e = Executors.newCachedThreadPool();
    public final WeakReference<Context> contextRef;
    public final Bitmap bitmap;
    public final f1.f_2 factor;
    /** the callback, null when none */
    public hc.c_2 pending;

    public ContextHolder(Context context, Bitmap bitmap, f1.f_2 factor, hc.c_2 callback) {
        this.contextRef = new WeakReference<>(context);
        this.bitmap = bitmap;
        this.factor = factor;
        this.pending = callback;
    }
}
