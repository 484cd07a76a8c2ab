// Stand-in for AndroidX core's ViewCompat.postOnAnimation under a merged name; nothing in the program reaches it.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ConfigUpdater {
    private ConfigUpdater() {
    }

    public static void postOnAnimation(View view, Runnable action) {
        ViewCompat.postOnAnimation(view, action);
    }
}
