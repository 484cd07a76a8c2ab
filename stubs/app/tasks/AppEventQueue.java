// Stand-in for a Facebook SDK internal (AppEventQueue) that the decompiler placed in app.tasks (not served here).
package app.tasks;

public final class AppEventQueue {
    public static Long lastTimerTrackedDate;
    public static com.bumptech.glide.load.data.i_2 buffer = new com.bumptech.glide.load.data.i_2(0);

    /**
     * flush does nothing here, while the Facebook SDK's AppEventQueue sends the pending events on
     * its executor.
     */
    public static void flush(EventType reason) {
    }
}
