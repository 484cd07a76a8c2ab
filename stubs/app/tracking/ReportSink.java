// Stand-in for an SDK-internal report sink (library unclear; not served here), TrackingTask kind 0.
package app.tracking;

public final class ReportSink {
}
