// Stand-in for Sentry Android's FragmentLifecycleIntegration (the merged Sentry start-up in AppUtils hands it its internals under obfuscated names, which the served library lacks).
package io.sentry.android.fragment;

import android.app.Application;

public final class FragmentLifecycleIntegration {
    public FragmentLifecycleIntegration(Application application, boolean enableFragmentLifecycleBreadcrumbs, boolean enableAutoFragmentLifecycleTracing) {
    }
}
