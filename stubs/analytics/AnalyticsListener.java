// Stand-in for Firebase Analytics' AnalyticsConnector interface (under a name the served library lacks).
package analytics;

public interface AnalyticsListener {
}
