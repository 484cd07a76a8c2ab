// Stand-in for Blurry's Composer (jp.wasabeef.blurry, not served here): context, async flag and blur factor.
package y1;

import android.content.Context;

public class f_2 {
    /** context */
    public final Context a;
    /** async */
    public boolean b;
    /** the BlurFactor (f1.f_2) */
    public final Object e = new f1.f_2();
    public final int kind;

    public f_2(Context context, int kind) {
        this.a = context;
        this.kind = kind;
    }
}
