package app.editor;

import java.util.HashMap;
import java.util.Map;

import app.network.RequestListeners;

/**
 * Posts to the events endpoint. getHeaders() returns headers and getParams() returns params, both
 * the maps given to the constructor.
 */
public final class EventsRequest extends com.android.volley.toolbox.StringRequest {
    public final HashMap params;
    public final HashMap headers;

    public EventsRequest(HashMap params, HashMap headers) {
        super(Method.POST, System.getProperty("garlavia.stats.url", "https://stats-api.analytics.example") + "/app/events", RequestListeners.EVENTS_LISTENER, RequestListeners.EVENTS_ERROR_LISTENER);
        this.params = params;
        this.headers = headers;
    }

    @Override
    public final Map getHeaders() {
        return this.headers;
    }

    @Override
    public final Map getParams() {
        return this.params;
    }
}
