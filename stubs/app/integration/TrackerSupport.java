// Stand-in for a merged Facebook SDK helper (app.integration.TrackerSupport, built as FocusTracker.DEFAULT); not served here.
package app.integration;

public class TrackerSupport {
    public TrackerSupport(Object target, int kind) {
    }
}
