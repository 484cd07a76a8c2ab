// Stand-in for a GMS Tasks continuation runnable (under a name the served library lacks); plain body.
package app.async;

public class TaskRunnable implements Runnable {
    public TaskRunnable(Callback callback, Completer completer, Finalizer finalizer, int kind) {
    }

    @Override
    public void run() {
    }
}
