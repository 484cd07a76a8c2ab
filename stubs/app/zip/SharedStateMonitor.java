// Stand-in for a Play Core asset-pack internal built by SwitchSupplier (not served here).
package app.zip;

public final class SharedStateMonitor {
    public SharedStateMonitor(SharedState state) {
    }
}
