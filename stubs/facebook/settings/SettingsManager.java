// Stand-in for the Facebook SDK's FetchedAppSettingsManager (not served here): no settings are ever loaded.
package facebook.settings;

import java.util.EnumSet;

public final class SettingsManager {
    private SettingsManager() {
    }

    /**
     * Always null here, as though settings were never fetched; the real manager returns them once
     * cached.
     */
    public static AppSettings getAppSettings(String applicationId) {
        return null;
    }

    /** Stand-in for the Facebook SDK's FetchedAppSettings. */
    public static final class AppSettings {
        public final EnumSet<FacebookLoggingFlag> flags = EnumSet.noneOf(FacebookLoggingFlag.class);
    }
}
