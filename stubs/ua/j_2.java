// Stand-in for the Iterable SDK's IterableApi under its obfuscated name (not served here).
package ua;

import app.messaging.v0_2;

public class j_2 {
    /** sharedInstance */
    public static j_2 o = new j_2();

    /** getInAppManager */
    public v0_2 d() {
        return new v0_2();
    }
}
