// Stand-in for a GMS Tasks continuation runnable (not served here); plain body.
package app.async;

public class TaskRunnable implements Runnable {
    public TaskRunnable(Callback callback, Completer completer, Finalizer finalizer, int kind) {
    }

    @Override
    public void run() {
    }
}
