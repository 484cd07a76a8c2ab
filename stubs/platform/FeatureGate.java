// Stand-in for the Facebook SDK's FeatureManager (not served here).
package platform;

public final class FeatureGate {
    /**
     * Always false here; the Facebook SDK's FeatureManager can report features as enabled.
     */
    public static boolean isEnabled(FeatureKind feature) {
        return false;
    }
}
