// Stand-in for Sentry Android's DefaultAndroidEventProcessor under an obfuscated name (not served here).
package io.sentry.android.core;

import android.content.Context;

public final class c0_2 {
    public c0_2(Context context, SentryAndroidOptions options, q buildInfo) {
    }
}
