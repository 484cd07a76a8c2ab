// Stand-in for Sentry Android's cache/outbox path provider under an obfuscated name (not served here).
package io.sentry.android.core;

public final class h {
    public h(SentryAndroidOptions options, int kind) {
    }
}
