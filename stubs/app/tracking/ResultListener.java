// Stand-in for an SDK-internal result listener (library unclear; not served here), TrackingTask kind 0.
package app.tracking;

public final class ResultListener {
}
