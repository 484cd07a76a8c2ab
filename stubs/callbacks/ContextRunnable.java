// Stand-in for Blurry's BlurTask main-thread runnable (not served here): blurs and hands the drawable to the callback.
package callbacks;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

public class ContextRunnable implements Runnable {
    public final androidx.activity.d_2 task;
    public final Context context;

    public ContextRunnable(androidx.activity.d_2 task, Context context) {
        this.task = task;
        this.context = context;
    }

    @Override
    public void run() {
        ContextHolder holder = (ContextHolder) task.target;
        if (context == null || holder.pending == null) {
            return;
        }
        holder.pending.a(new BitmapDrawable(context.getResources(), t4.j_2.U(context, holder.bitmap, holder.factor)));
    }
}
