// Stand-in for the Facebook SDK's Utility.buildUri (not served here).
package app.uri;

import android.net.Uri;
import android.os.Bundle;

public final class Logger2 {
    private Logger2() {
    }

    public static Uri buildUri(String authority, String path, Bundle parameters) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                if (value instanceof String) {
                    builder.appendQueryParameter(key, (String) value);
                }
            }
        }
        return builder.build();
    }
}
