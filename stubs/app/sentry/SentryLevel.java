// Stand-in for Sentry's SentryLevel under an app package name (not served here).
package app.sentry;

/**
 * Only WARNING; Sentry's SentryLevel also has DEBUG, INFO, ERROR and FATAL.
 */
public enum SentryLevel {
    WARNING
}
