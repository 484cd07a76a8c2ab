// Stand-in for the Facebook SDK's ModelManager prediction (not served here); no model, no prediction.
package c5;

public final class PredictionEngine {
    private PredictionEngine() {
    }

    public static String[] predict(PredictionType type, float[][] input, String[] texts) {
        return null;
    }
}
