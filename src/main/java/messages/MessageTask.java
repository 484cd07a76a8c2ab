/*
 * Logs a message when run and picks the level from kind; as a Runnable it can be posted to any
 * Handler or executor.
 */
package messages;

import android.util.Log;

/**
 * Reports a message from a background result (posted to the main looper), e.g. an unknown status
 * of the remove-powerlines job. Kind 1 is a warning.
 */
public final class MessageTask implements Runnable {
    public final String message;
    public final int kind;

    public MessageTask(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only exactly 1 logs as a warning; 0, 2 or any other value logs at info level.
        if (kind == 1) {
            Log.w("MessageTask", message);
        } else {
            Log.i("MessageTask", message);
        }
    }
}
