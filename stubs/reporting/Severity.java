// Stand-in for Sentry's SentryLevel (not served here); the first commit also names it rb.z1_2.
package reporting;

public enum Severity {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    FATAL
}
