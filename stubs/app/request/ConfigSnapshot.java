// Stand-in for the Facebook SDK's GraphRequest (not served here); nothing reaches the network.
package app.request;

import android.os.Bundle;

public class ConfigSnapshot {
    public static final Factory factory = new Factory();
    public Bundle parameters;

    public void execute() {
    }

    public static class Factory {
        public ConfigSnapshot create(Object accessToken, String graphPath, Object graphObject, Object callback) {
            return new ConfigSnapshot();
        }
    }
}
