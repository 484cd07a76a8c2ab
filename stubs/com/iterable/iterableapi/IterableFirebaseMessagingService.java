// Stand-in for the Iterable SDK's token hand-over (not served here): it counts the refreshes it was told of.
package com.iterable.iterableapi;

public final class IterableFirebaseMessagingService {
    public static int tokenRefreshes;

    private IterableFirebaseMessagingService() {
    }

    /** Tells messaging that the push token changed. */
    public static void d() {
        tokenRefreshes++;
    }
}
