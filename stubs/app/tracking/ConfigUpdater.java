// Stand-in for an SDK-internal config updater (library unclear; not served here), TrackingTask kind 0.
package app.tracking;

public final class ConfigUpdater {
    public void update(Object data, ResultListener listener, ReportSink sink) {
    }
}
