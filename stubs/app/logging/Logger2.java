// Stand-in for the Facebook SDK's Utility.logd under the merged name app.logging.Logger2 (not served here).
package app.logging;

public final class Logger2 {
    private Logger2() {
    }

    public static void logDebug(String tag, Throwable error) {
    }
}
