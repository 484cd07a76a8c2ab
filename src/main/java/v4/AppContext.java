/*
 * Both constructors record only kind. The owner argument is dropped, and appContext reads the
 * global App.instance, which must already be set.
 */
package v4;

import android.content.Context;

import com.garlavia.App;

/**
 * Hands out the application context. The kind given to the constructor is the merged-class id the
 * callers pass; every kind answers the same context.
 */
public final class AppContext {
    public final int kind;

    public AppContext(Object owner, int kind) {
        this.kind = kind;
    }

    public AppContext(int kind) {
        this(null, kind);
    }

    public Context appContext() {
        return App.instance.getApplicationContext();
    }
}
