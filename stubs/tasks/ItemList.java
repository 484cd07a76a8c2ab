// Stand-in for GMS Tasks' Task (under a name the served library lacks; nothing in the program reaches it).
package tasks;

import java.util.concurrent.Executor;

public class ItemList {
    /**
     * Ignores both arguments and never calls the listener, unlike Task, which runs it on success.
     */
    public ItemList addSuccessListener(Executor executor, Object listener) {
        return this;
    }

    public ItemList addFailureListener(Executor executor, Object listener) {
        return this;
    }
}
