/*
 * Shared Volley listeners for the analytics requests; both the success bodies and the errors are
 * discarded here.
 */
package app.network;

import com.android.volley.Response;

/**
 * Listeners of the analytics requests (EventsRequest, HardwareRequest): the answer is not used.
 */
public final class RequestListeners {
    public static final Response.Listener<String> EVENTS_LISTENER = response -> { };
    public static final Response.ErrorListener EVENTS_ERROR_LISTENER = error -> { };
    public static final Response.Listener<String> HARDWARE_LISTENER = response -> { };
    public static final Response.ErrorListener HARDWARE_ERROR_LISTENER = error -> { };

    private RequestListeners() {
    }
}
