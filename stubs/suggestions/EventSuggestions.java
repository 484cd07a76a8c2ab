// Stand-in for the Facebook SDK's SuggestedEventsManager (not served here).
package suggestions;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventSuggestions {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final Set<String> primaryRules = new HashSet<>();
    public static final Set<String> secondaryRules = new HashSet<>();

    /**
     * Empty here, so both rule sets stay empty; the Facebook SDK parses the rules JSON into them.
     */
    public static void loadRules(String rules) {
    }

    public static void trackActivity(Activity activity) {
    }
}
