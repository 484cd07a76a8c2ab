// Stand-in for the Iterable SDK's InboxSessionManager under its obfuscated name (not served here).
package app.messaging;

import java.util.HashMap;
import java.util.Map;

public class k_2 {
    /** impressions by message id */
    public final Map<String, ua.b_2> b = new HashMap<>();

    /** updates the visible rows */
    public void c() {
    }
}
