// Stand-in for Sentry's ILogger (not served here).
package reporting;

public interface ReportLogger {
    void log(Severity level, String message, Throwable throwable);
}
