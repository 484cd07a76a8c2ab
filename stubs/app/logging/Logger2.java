// Stand-in for the library logger type that AppUtils' Sentry integration list passes as a null argument (not served here).
package app.logging;

public final class Logger2 {
    /** the Facebook SDK's Utility.logd: logs nothing here */
    public static void logDebug(String tag, Throwable error) {
    }
}
