// Stand-in for the Facebook SDK's FetchedAppSettingsManager (not served here).
package platform;

public final class SettingsManager {
    public String eventRulesJson;
    public String predictionRulesJson;

    public static SettingsManager fetchSettings(String appId, boolean force) {
        return null;
    }
}
