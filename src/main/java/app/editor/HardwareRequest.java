package app.editor;

import java.util.HashMap;
import java.util.Map;

import app.network.RequestListeners;

public final class HardwareRequest extends com.android.volley.toolbox.StringRequest {
    public final HashMap properties;

    /**
     * Only g() is overridden, so this request carries a single map, unlike EventsRequest.
     */
    public HardwareRequest(HashMap hashMap) {
        super(Method.POST, System.getProperty("garlavia.stats.url", "https://stats-api.analytics.example") + "/app/hardware", RequestListeners.HARDWARE_LISTENER, RequestListeners.HARDWARE_ERROR_LISTENER);
        this.properties = hashMap;
    }

    @Override
    public final Map getParams() {
        return this.properties;
    }
}
