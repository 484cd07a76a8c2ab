// Stand-in for the Facebook SDK's ModelManager.Task (not served here).
package prediction;

public enum PredictionType {
    MTML_APP_EVENT_PREDICTION;

    public String modelKey() {
        return name();
    }
}
