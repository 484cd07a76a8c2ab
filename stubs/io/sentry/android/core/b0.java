// Stand-in for a Sentry Android integration (two kinds) taking a Context, under an obfuscated name (not served here).
package io.sentry.android.core;

import android.content.Context;

public final class b0 {
    public b0(Context context, int kind) {
    }
}
