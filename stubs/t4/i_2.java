// Stand-in for the Facebook SDK's AppEventQueue (not served here) under its merged name.
package t4;

public final class i_2 {
    private i_2() {
    }

    /**
     * Empty here; the Facebook SDK's AppEventQueue flush sends the queued events.
     */
    public static void a(o_2 reason) {
    }
}
