// Stand-in for the Iterable SDK's IterableInAppManager under its obfuscated name (not served here).
package app.messaging;

public class v0_2 {
    /** notifyOnChange */
    public void k() {
    }

    /** showMessage; nothing is shown */
    public void o(a1 message, boolean consume, q0_2 location) {
    }
}
