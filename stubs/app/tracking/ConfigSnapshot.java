// Stand-in for an SDK-internal config snapshot (library unclear; not served here), TrackingTask kind 0.
package app.tracking;

public final class ConfigSnapshot {
    public Object data;
}
