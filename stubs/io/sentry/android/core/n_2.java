// Stand-in for Sentry Android's AppLifecycleIntegration under an obfuscated name (not served here).
package io.sentry.android.core;

public final class n_2 {
}
