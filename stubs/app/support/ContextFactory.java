// Stand-in for a Play Core factory that builds its object from a Context (not served here).
package app.support;

import android.content.Context;

public final class ContextFactory {
    private ContextFactory() {
    }

    public static Object create(Context context) {
        return null;
    }
}
