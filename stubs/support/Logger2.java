// Stand-in for merged helpers: the Facebook SDK's Utility logging, Material's MaterialAttributes and Sentry's type-check logging (not served here, or reached through the real Material class).
package support;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

public final class Logger2 {
    private Logger2() {
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, Throwable error) {
        Log.e(tag, "", error);
    }

    public static int resolveViewAttribute(Context context, int attributeResId, String errorMessageComponent) {
        return MaterialAttributes.resolveOrThrow(context, attributeResId, errorMessageComponent);
    }

    public static TypedValue resolveAttribute(Context context, int attributeResId) {
        return MaterialAttributes.resolve(context, attributeResId);
    }

    public static void logWrongType(Class<?> expected, Object hint, reporting.ReportLogger logger) {
        logger.log(reporting.Severity.DEBUG, "Expected " + expected.getCanonicalName() + " but got " + hint, null);
    }
}
