/*
 * Contract for request senders: sendWithCallback passes a method and a ResultCallback, postEvent
 * passes a string instead, and flush takes no arguments.
 */
package app.messaging;

import org.json.JSONObject;

public interface RequestSender {

    void sendWithCallback(String apiEndpoint,
                             String key,
                             JSONObject msgObj,
                             String method,
                             ResultCallback serverMsg);

    void postEvent(String apiEndpoint,
                      String key,
                      JSONObject msgObj,
                      String serverMsg);

    void flush();
}
