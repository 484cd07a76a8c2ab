/*
 * A context-availability listener that, once a context is available, calls the static g_2.a with
 * the g_2 instance given at construction.
 */
package androidx.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class b_2
implements OnContextAvailableListener {
    public final g_2 a;

    public b_2(g_2 a) {
        this.a = a;
    }

    @Override
    public final void onContextAvailable(Context context) {
        g_2.a(this.a);
    }
}
