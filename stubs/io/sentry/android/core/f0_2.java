// Stand-in for a Sentry Android integration taking a Context, under an obfuscated name (not served here).
package io.sentry.android.core;

import android.content.Context;

public final class f0_2 {
    public f0_2(Context context) {
    }
}
