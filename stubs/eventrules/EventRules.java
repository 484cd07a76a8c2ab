// Stand-in for the Facebook SDK's event-rules holder (not served here).
package eventrules;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class EventRules {
    public static final List<Object> rules = new ArrayList<>();

    public static void load(JSONObject json) {
    }
}
