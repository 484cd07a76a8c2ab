// Stand-in for the Facebook SDK's FetchedAppGateKeepersManager (not served here).
package platform;

public final class FeatureFlags {
    /**
     * Always returns the default here; the Facebook SDK returns the fetched gatekeeper value when
     * one is stored for the name.
     */
    public static boolean getBoolean(String name, String appId, boolean defaultValue) {
        return defaultValue;
    }
}
