// Stand-in for Sentry's SentryTimberIntegration (not served here).
package io.sentry.android.timber;

public final class SentryTimberIntegration {
}
