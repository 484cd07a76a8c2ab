// Stand-in for Sentry Android's ActivityLifecycleIntegration under an obfuscated name (not served here).
package io.sentry.android.core;

import android.app.Application;

public final class f_2 {
    public f_2(Application application, q buildInfo, c_2 activityFramesTracker) {
    }
}
