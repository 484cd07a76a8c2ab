// Stand-in for a Facebook SDK app-settings feature flag (not served here).
package facebook.settings;

public enum FacebookLoggingFlag {
    Enabled
}
