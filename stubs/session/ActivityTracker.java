// Stand-in for the Facebook SDK's ActivityLifecycleTracker (not served here).
package session;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityTracker {
    public static SavedSession currentSession;
    public static WeakReference<Activity> currentActivityRef;
}
