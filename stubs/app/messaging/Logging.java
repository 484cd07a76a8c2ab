// Stand-in for the Iterable SDK's IterableApi logger configuration (not served here); no logger, so the default level applies.
package app.messaging;

public class Logging {
    public static Logging logger;
    public Config config = new Config();

    public static class Config {
        public int logLevel = android.util.Log.ERROR;
    }
}
