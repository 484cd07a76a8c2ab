// Stand-in for AndroidX core's ListViewCompat.scrollListBy under a merged name; nothing in the program reaches it.
package widgets;

import android.widget.ListView;

import androidx.core.widget.ListViewCompat;

public final class ScrollHelper {
    private ScrollHelper() {
    }

    public static void scrollBy(ListView target, int y) {
        ListViewCompat.scrollListBy(target, y);
    }
}
