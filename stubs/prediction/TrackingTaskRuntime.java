// Stand-in for the Facebook SDK's suggested-events PredictionHistoryManager (not served here).
package prediction;

public final class TrackingTaskRuntime {
    /**
     * Empty here, so nothing is stored; the Facebook SDK's PredictionHistoryManager saves each
     * path and predicted event in shared preferences.
     */
    public static void recordPrediction(String pathId, String predictedEvent) {
    }
}
