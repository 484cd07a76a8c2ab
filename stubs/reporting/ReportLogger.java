// Stand-in for Sentry's ILogger (not served here); the first commit also names it rb.y_2.
package reporting;

public interface ReportLogger {
    void log(Severity level, String message, Throwable throwable);
}
