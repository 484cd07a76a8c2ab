// Stand-in for the Google measurement client's log-event task under its obfuscated name (not served here).
package d7;

import android.os.Bundle;

public final class b1_2 implements Runnable {
    public b1_2(g1_2 client, String origin, String name, Bundle params, boolean flag) {
    }

    @Override
    public void run() {
    }
}
