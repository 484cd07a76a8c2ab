// Stand-in for a Sentry Android integration taking a Context, under an obfuscated name (not served here).
package io.sentry.android.core;

import android.content.Context;

public final class l_2 {
    public l_2(Context context) {
    }
}
