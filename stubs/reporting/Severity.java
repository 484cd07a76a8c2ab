// Stand-in for Sentry's SentryLevel (not served here).
package reporting;

public enum Severity {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    FATAL
}
