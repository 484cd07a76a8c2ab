// Stand-in for the Facebook SDK's suggested-events ViewOnClickListener (not served here).
package prediction;

public final class PredictionManager {
    public static final PredictionManager helper = new PredictionManager();
    public String screenName;

    public void logSuggestedEvent(String eventName, String buttonText, float[] features) {
    }
}
