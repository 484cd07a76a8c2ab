// Stand-in for Blurry's ImageComposer (not served here): a is the async flag, b the context.
package p1;

import android.content.Context;
import android.graphics.Bitmap;

public class e0_2 {
    public final boolean a;
    public final Object b;
    public final Bitmap bitmap;
    public final f1.f_2 factor;

    public e0_2(Context context, Bitmap bitmap, f1.f_2 factor, boolean async) {
        this.b = context;
        this.bitmap = bitmap;
        this.factor = factor;
        this.a = async;
    }
}
