// Stand-in for Firebase Analytics' AnalyticsConnector interface (not served here).
package analytics;

public interface AnalyticsListener {
}
