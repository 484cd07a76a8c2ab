// Stand-in for a Facebook SDK internal listener registry (not served here).
package platform;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ListenerRegistry {
    public static final List<Object> listeners = new ArrayList<>();
    public static final AtomicBoolean dispatching = new AtomicBoolean(false);
}
