// Stand-in for a Sentry Android integration taking a Context, under an obfuscated name (not served here).
package io.sentry.android.core;

import android.content.Context;

public final class m_2 {
    public m_2(Context context) {
    }
}
