// Stand-in for the deep-link SDK's session builder (not served here): start() parses the link it was given and
// hands what it found to the callback, on the main looper.
package links;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the referring params from the Uri's own query and always passes a null error, where the
 * real deep-link SDK resolves the link through its service.
 */
public final class LinkSession {
    public interface Listener {
        void onInitFinished(JSONObject referringParams, String error);
    }

    public final Activity activity;
    public Listener callback;
    public Uri uri;
    public boolean reinitialize;

    private LinkSession(Activity activity) {
        this.activity = activity;
    }

    public static LinkSession builder(Activity activity) {
        return new LinkSession(activity);
    }

    public void start() {
        JSONObject params = new JSONObject();
        try {
            params.put("+clicked_link", uri != null);
            params.put("+reinitialized", reinitialize);
            if (uri != null) {
                params.put("~referring_link", uri.toString());
                for (String name : uri.getQueryParameterNames()) {
                    params.put(name, uri.getQueryParameter(name));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Listener listener = callback;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinished(params, null));
        }
    }
}
