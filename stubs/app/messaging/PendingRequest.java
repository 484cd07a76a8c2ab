// Stand-in for the Iterable SDK's IterableApiRequest (not served here).
package app.messaging;

import org.json.JSONObject;

public final class PendingRequest {
    public PendingRequest(String apiKey, String resourcePath, JSONObject json, String method, ResultCallback callback) {
    }

    public PendingRequest(String apiKey, String resourcePath, JSONObject json, String method, String serverMsg) {
    }
}
