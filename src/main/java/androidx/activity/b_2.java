package androidx.activity;

import android.content.Context;

public final class b_2
implements c.b_2 {
    public final g_2 a;

    public b_2(g_2 a) {
        this.a = a;
    }

    @Override
    public final void a(Context context) {
        // Ignores the context and forwards to g_2.a with the held instance.
        g_2.a(this.a);
    }
}
