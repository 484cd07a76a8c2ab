// Stand-in for a merged class holding Material's CalendarItemStyle.create (package-private in the real library) as q.c.
package androidx.appcompat.widget;

import android.content.Context;

public final class q {
    private q() {
    }

    public static Object c(Context context, int styleResId) {
        // Gives null, where the library builds a style.
        return null;
    }
}
