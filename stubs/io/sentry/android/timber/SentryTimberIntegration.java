// Stand-in for Sentry's SentryTimberIntegration (the merged Sentry start-up in AppUtils hands it its internals under obfuscated names, which the served library lacks).
package io.sentry.android.timber;

public final class SentryTimberIntegration {
}
