// Stand-in for AndroidX core ViewCompat's view map (private in the real library); nothing in the program reaches it.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap entries = new WeakHashMap();

    private ViewRegistry() {
    }
}
