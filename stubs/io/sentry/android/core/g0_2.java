// Stand-in for Sentry Android's UserInteractionIntegration under an obfuscated name (not served here).
package io.sentry.android.core;

import android.app.Application;

public final class g0_2 {
    public g0_2(Application application, app.tasks.ClassLoaderHelper loadClass) {
    }
}
