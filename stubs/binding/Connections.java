// Stand-in for GMS service connections (not served here; nothing in the program reaches it).
package binding;

import java.util.concurrent.atomic.AtomicReference;

public class Connections {
    public static final AtomicReference pending = new AtomicReference();
}
