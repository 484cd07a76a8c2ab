// Stand-in for a Google datatransport default-list holder (under a name the served library lacks).
package lists;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {
    public final List values = new ArrayList();

    public ItemList(int tag) {
    }
}
