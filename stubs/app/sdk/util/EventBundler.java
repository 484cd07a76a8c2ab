// Stand-in for the Facebook SDK's RemoteServiceParametersHelper (not served here).
package app.sdk.util;

import android.os.Bundle;

import java.util.List;

public final class EventBundler {
    public static final EventBundler INSTANCE = new EventBundler();

    public static Bundle buildBundle(EventBatch batch, String region, List<String> optOutPreferences) {
        // Always null here; the SDK helper builds a Bundle of the batch's events.
        return null;
    }
}
