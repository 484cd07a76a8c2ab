// Stand-in for Play Asset Delivery's pack state service (not served here; nothing in the program reaches it).
package packs;

import java.util.HashMap;

public class AssetPackState {
    public tasks.ItemList submit(HashMap packInfos) {
        return new tasks.ItemList();
    }
}
