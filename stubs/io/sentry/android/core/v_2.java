// Stand-in for Sentry Android's NdkIntegration under an obfuscated name (not served here).
package io.sentry.android.core;

public final class v_2 {
    public v_2(Object sentryNdkClass) {
    }
}
