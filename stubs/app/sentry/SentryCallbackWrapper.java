// Stand-in for Sentry's envelope sender (SendFireAndForget...) under an app package name (not served here).
package app.sentry;

public final class SentryCallbackWrapper {
    public SentryCallbackWrapper(io.sentry.android.core.h pathProvider, int kind) {
    }
}
