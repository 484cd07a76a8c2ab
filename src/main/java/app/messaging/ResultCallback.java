/*
 * Single-method callback that receives one string result from a request.
 */
package app.messaging;

public interface ResultCallback {
    void onResult(String result);
}
