// Stand-in for AndroidX core's AutoScrollHelper (its fields are private in the real library); nothing in the program reaches it.
package widgets;

import android.view.View;
import android.widget.ListView;

public class ScrollContainer {
    public boolean active;
    public boolean started;
    public boolean touchCancelled;
    public Scroller scroller = new Scroller();
    public View view;
    public ListView target;

    public boolean computeScroll() {
        return false;
    }
}
