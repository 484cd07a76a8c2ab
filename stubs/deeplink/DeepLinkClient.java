// Stand-in for the deep-link SDK's client (not served here).
package deeplink;

import android.content.Context;

public final class DeepLinkClient {
    public static String pendingLog;
    public static DeepLinkClient instance;

    public final Context context;
    public final String key;

    private DeepLinkClient(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public static DeepLinkClient create(Context context, String key) {
        return new DeepLinkClient(context.getApplicationContext(), key);
    }
}
