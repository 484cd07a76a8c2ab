// Stand-in for a Facebook SDK internal (persisted app events) that the decompiler placed in app.tasks (not served here).
package app.tasks;

import java.util.List;

public final class EventStorage {
    public static EventStorage restore() {
        return new EventStorage();
    }

    public static void persistToDisk(EventStorage events) {
    }

    public void addEvents(TokenAppPair pair, List<Object> events) {
    }
}
