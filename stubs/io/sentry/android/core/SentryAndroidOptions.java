// Stand-in for Sentry Android's SentryAndroidOptions (the merged Sentry start-up in AppUtils hands it its internals under obfuscated names, which the served library lacks).
package io.sentry.android.core;

public class SentryAndroidOptions {
    private final Logger logger = new Logger();

    /**
     * Drops the integration, while Sentry's options add it to their integration list.
     */
    public void addIntegration(Object integration) {
    }

    public void addEventProcessor(Object eventProcessor) {
    }

    public Logger getLogger() {
        return logger;
    }

    /** Sentry's ILogger. */
    public static final class Logger {
        public void log(app.sentry.SentryLevel level, String message) {
        }
    }
}
