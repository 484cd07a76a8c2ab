// Stand-in for merged helpers: the Facebook SDK's Utility logging and Sentry's type-check logging (not served here).
package support;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    /**
     * Always logs here; the Facebook SDK's Utility.logd logs only when its debug mode is on.
     */
    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, Throwable error) {
        Log.e(tag, "", error);
    }

    public static void logWrongType(Class<?> expected, Object hint, reporting.ReportLogger logger) {
        logger.log(reporting.Severity.DEBUG, "Expected " + expected.getCanonicalName() + " but got " + hint, null);
    }
}
