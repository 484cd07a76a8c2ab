// Stand-in for GMS service connections (under a name the served library lacks; nothing in the program reaches it).
package binding;

import java.util.concurrent.atomic.AtomicReference;

public class Connections {
    public static final AtomicReference pending = new AtomicReference();
}
