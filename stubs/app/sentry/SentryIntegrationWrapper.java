// Stand-in for Sentry's SendCachedEnvelopeIntegration under an app package name (not served here).
package app.sentry;

public final class SentryIntegrationWrapper {
    public SentryIntegrationWrapper(SentryCallbackWrapper sender) {
    }
}
