// Stand-in for the Iterable SDK's activity monitor (not served here).
package messaging;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ActivityMonitor {
    public static final ActivityMonitor instance = new ActivityMonitor();
    public static boolean registered;

    private final List<Object> listeners = new ArrayList<>();

    public final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * Listeners are stored but never called, because every callback above is empty;
     * IterableActivityMonitor tracks the current activity and notifies listeners on foreground and
     * background changes.
     */
    public void addListener(Object listener) {
        listeners.add(listener);
    }
}
