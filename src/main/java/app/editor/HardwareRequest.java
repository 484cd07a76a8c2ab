package app.editor;

import java.util.HashMap;
import java.util.Map;

import app.network.RequestListeners;

public final class HardwareRequest extends s3.i_2 {
    public final HashMap properties;

    /**
     * Only g() is overridden, so this request carries a single map, unlike EventsRequest.
     */
    public HardwareRequest(HashMap hashMap) {
        super("https://stats-api.analytics.example/app/hardware", RequestListeners.HARDWARE_LISTENER, RequestListeners.HARDWARE_ERROR_LISTENER);
        this.properties = hashMap;
    }

    @Override
    public final Map g() {
        return this.properties;
    }
}
