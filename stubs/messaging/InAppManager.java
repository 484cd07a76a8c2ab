// Stand-in for the Iterable SDK's in-app message manager (not served here): an in-memory message store.
package messaging;

import java.util.ArrayList;
import java.util.List;

public final class InAppManager {
    public final Storage storage = new Storage();

    public InAppManager(MessagingApi api, Object callback, double interval) {
    }

    /**
     * Empty here, so the storage never gets messages; the Iterable SDK's in-app manager fetches
     * in-app messages from its server when it syncs.
     */
    public void syncMessages() {
    }

    public static final class Storage {
        private final List<Object> messages = new ArrayList<>();

        public List<Object> getMessages() {
            return new ArrayList<>(messages);
        }

        public void removeMessage(Object message) {
            messages.remove(message);
        }
    }
}
