// Stand-in for a library event dispatcher thread (library unclear) (not served here; nothing in the program reaches it).
package events;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class EventQueue {
    public final Queue queue = new Queue();

    public void dispatch(Event event) {
    }

    public static class Queue {
        private final BlockingQueue<Object> items = new LinkedBlockingQueue<>();

        /** waits for the next item */
        public Object remove() throws InterruptedException {
            return items.take();
        }
    }
}
