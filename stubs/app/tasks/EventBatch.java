// Stand-in for a Facebook SDK internal (SessionEventsState) that the decompiler placed in app.tasks (not served here).
package app.tasks;

import java.util.ArrayList;
import java.util.List;

public final class EventBatch {
    public List<Object> events = new ArrayList<>();
}
