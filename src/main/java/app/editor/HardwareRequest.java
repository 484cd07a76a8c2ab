package app.editor;

import java.util.HashMap;
import java.util.Map;

import app.network.RequestListeners;

public final class HardwareRequest extends com.android.volley.toolbox.StringRequest {
    public final HashMap params;

    /**
     * Only getParams() is overridden, so this request carries a single map, unlike EventsRequest.
     */
    public HardwareRequest(HashMap params) {
        super(Method.POST, System.getProperty("garlavia.stats.url", "https://stats-api.analytics.example") + "/app/hardware", RequestListeners.HARDWARE_LISTENER, RequestListeners.HARDWARE_ERROR_LISTENER);
        this.params = params;
    }

    @Override
    public final Map getParams() {
        return this.params;
    }
}
