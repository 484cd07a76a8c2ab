// Stand-in for Sentry's Hint (not served here).
package reporting;

import java.util.HashMap;
import java.util.Map;

public class EventHint {
    public final Map<String, Object> map = new HashMap<>();

    public void put(String name, Object value) {
        map.put(name, value);
    }
}
