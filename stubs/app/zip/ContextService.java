// Stand-in for a Play Core asset-pack internal built by SwitchSupplier (not served here).
package app.zip;

public final class ContextService {
    public ContextService(android.content.Context context) {
    }
}
