// Stand-in for Google datatransport's DefaultScheduler under an obfuscated name.
package e6;

import java.util.logging.Logger;

public final class b_2 {
    public static final Logger f = Logger.getLogger("DefaultScheduler");
    public final Backends c = new Backends();
    public Object e;

    /** BackendRegistry: backend by name. */
    public static final class Backends {
        /**
         * Always null, the same result BackendRegistry.get gives for an unregistered backend name.
         */
        public Object a(String name) {
            return null;
        }
    }
}
