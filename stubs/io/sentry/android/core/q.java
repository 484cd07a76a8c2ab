// Stand-in for Sentry Android's BuildInfoProvider under an obfuscated name (not served here).
package io.sentry.android.core;

public final class q {
}
