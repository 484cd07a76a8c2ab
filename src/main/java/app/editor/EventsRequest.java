package app.editor;

import java.util.HashMap;
import java.util.Map;

import app.network.RequestListeners;

/**
 * Posts to the events endpoint. f() returns extraProperties and g() returns properties, both the
 * maps given to the constructor.
 */
public final class EventsRequest extends com.android.volley.toolbox.StringRequest {
    public final HashMap properties;
    public final HashMap extraProperties;

    public EventsRequest(HashMap hashMap, HashMap hashMap2) {
        super(Method.POST, System.getProperty("garlavia.stats.url", "https://stats-api.analytics.example") + "/app/events", RequestListeners.EVENTS_LISTENER, RequestListeners.EVENTS_ERROR_LISTENER);
        this.properties = hashMap;
        this.extraProperties = hashMap2;
    }

    @Override
    public final Map getHeaders() {
        return this.extraProperties;
    }

    @Override
    public final Map getParams() {
        return this.properties;
    }
}
