/*
 * Gates debug logging on a mutable static flag; callers still build their message string while the
 * flag is off.
 */
package debug;

import android.util.Log;

/**
 * The app's one debug flag, set from BuildConfig.DEBUG_ENABLED at start; log() writes only while it is on.
 */
public final class DebugConfig {
    /**
     * false by default, so log() is silent until App sets it.
     */
    public static boolean isDebug;

    private DebugConfig() {
    }

    public static void log(String message) {
        if (isDebug) {
            Log.d("Garlavia", message);
        }
    }
}
