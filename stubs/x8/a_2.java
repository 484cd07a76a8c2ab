// Stand-in for Firebase Analytics connector's event filter under its obfuscated name.
package x8;

import java.util.Collections;
import java.util.Set;

public final class a_2 {
    /** excluded event names */
    public static final Set<String> a = Collections.emptySet();
    /** excluded parameter keys */
    public static final Iterable<String> c = Collections.emptySet();

    private a_2() {
    }

    /** whether forwarding is enabled */
    public static boolean a() {
        return false;
    }
}
