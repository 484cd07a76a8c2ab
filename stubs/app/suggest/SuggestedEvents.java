// Stand-in for the Facebook SDK's suggested-events manager sets (not served here).
package app.suggest;

import java.util.HashSet;
import java.util.Set;

public final class SuggestedEvents {
    public static final Set<String> loggedEvents = new HashSet<>();
    public static final Set<String> denseEvents = new HashSet<>();

    private SuggestedEvents() {
    }
}
