// Stand-in for the Facebook SDK's GraphRequest (not served here); nothing reaches the network.
package app.request;

import android.os.Bundle;

import org.json.JSONObject;

public class ConfigSnapshot {
    public static final Factory factory = new Factory();
    public Bundle parameters;
    /** graph path */
    public String b;
    /** graph object */
    public JSONObject c;
    /** tag */
    public Object e;

    public void execute() {
    }

    public static class Factory {
        public ConfigSnapshot create(Object accessToken, String graphPath, Object graphObject, Object callback) {
            // Every argument is ignored, so b, c and parameters stay null; a real GraphRequest
            // keeps the path and object and has an empty parameters Bundle.
            return new ConfigSnapshot();
        }
    }
}
