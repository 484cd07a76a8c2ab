// Alias of RecyclerView's LinearSnapHelper under the obfuscated name the code uses.
package androidx.recyclerview.widget;

import android.view.View;

public class j0_2 extends LinearSnapHelper {
    /** calculateDistanceToFinalSnap */
    public int[] b(RecyclerView.LayoutManager layoutManager, View targetView) {
        return calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
