// Stand-in for the Facebook SDK's AttributionIdentifiers (not served here).
package platform;

import android.content.Context;

public final class DeviceIdentifiers {
    public boolean optedOut;

    public static DeviceIdentifiers load(Context context) {
        return null;
    }
}
