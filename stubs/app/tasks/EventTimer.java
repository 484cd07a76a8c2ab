// Stand-in for a Facebook SDK internal (app-events timer) that the decompiler placed in app.tasks (not served here).
package app.tasks;

public final class EventTimer {
    public static final EventTimer current = new EventTimer();

    public void onTimer() {
    }
}
