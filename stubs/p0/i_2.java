// Stand-in for a library type whose e(Rect) MessageDispatcher.applyRect calls (library unclear, not served here).
package p0;

import android.graphics.Rect;

public interface i_2 {
    void e(Rect rect);
}
