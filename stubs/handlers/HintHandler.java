// Stand-in for Sentry's HintUtils.SentryConsumer (not served here).
package handlers;

public interface HintHandler {
    void handle(Object hint);
}
