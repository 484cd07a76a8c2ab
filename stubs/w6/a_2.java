// Stand-in for a merged class: Guava's Preconditions (h, k) and the Facebook SDK's view helper q (not served here).
package w6;

import android.app.Activity;
import android.view.View;

public final class a_2 {
    private a_2() {
    }

    /** checkElementIndex */
    public static int h(int index, int size) {
        // A negative size also ends up here as an IndexOutOfBoundsException; Guava throws
        // IllegalArgumentException for it.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " size " + size);
        }
        return index;
    }

    /** checkPositionIndexes */
    public static void k(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + " end " + end + " size " + size);
        }
    }

    /** root view of an activity */
    public static View q(Activity activity) {
        return null;
    }
}
