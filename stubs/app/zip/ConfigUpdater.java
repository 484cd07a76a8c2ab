// Stand-in for a Play Core asset-pack internal built by SwitchSupplier (not served here).
package app.zip;

public final class ConfigUpdater {
    public ConfigUpdater(android.content.Context context) {
    }
}
