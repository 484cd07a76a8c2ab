// Stand-in for a Play Core asset-pack internal built by SwitchSupplier (not served here).
package app.zip;

public final class LazyClient {
    public LazyClient(app.inject.LazyReference reference) {
    }
}
