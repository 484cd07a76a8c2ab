// Stand-in for GMS Tasks' Task (not served here; nothing in the program reaches it).
package tasks;

import java.util.concurrent.Executor;

public class ItemList {
    public ItemList addSuccessListener(Executor executor, Object listener) {
        return this;
    }

    public ItemList addFailureListener(Executor executor, Object listener) {
        return this;
    }
}
