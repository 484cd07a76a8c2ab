// Stand-in for the Iterable SDK's push action receiver (not served here).
package com.iterable.iterableapi;

import android.content.Context;

public final class IterablePushActionReceiver {
    private IterablePushActionReceiver() {
    }

    /** Would process a pending push action; the stand-in has none. */
    public static void a(Context context) {
    }
}
