// Stand-in for Sentry Android's FragmentLifecycleIntegration (not served here).
package io.sentry.android.fragment;

import android.app.Application;

public final class FragmentLifecycleIntegration {
    public FragmentLifecycleIntegration(Application application, boolean enableFragmentLifecycleBreadcrumbs, boolean enableAutoFragmentLifecycleTracing) {
    }
}
