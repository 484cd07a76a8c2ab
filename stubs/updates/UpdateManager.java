// Stand-in for a library update manager (library unclear) (not served here; nothing in the program reaches it).
package updates;

import java.util.concurrent.atomic.AtomicReference;

public class UpdateManager {
    public final AtomicReference<UpdateType> state = new AtomicReference<>();

    public void update() {
    }
}
