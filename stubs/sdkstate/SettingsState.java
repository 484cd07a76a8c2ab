// Stand-in for a Facebook SDK internal settings flag (not served here).
package sdkstate;

public final class SettingsState {
    public static boolean settingsApplied;
}
