// Stand-in for a Facebook SDK internal memory check (not served here).
package memory;

import android.app.ActivityManager;

public final class MemoryMonitor {
    public static void check(ActivityManager activityManager) {
    }
}
