// Stand-in for the Facebook SDK's ModelManager prediction entry point (not served here).
package model;

public final class PredictionEngine {
    /**
     * Always null here, as if no model were loaded; the Facebook SDK's ModelManager returns
     * predicted labels once its model is loaded.
     */
    public static String[] predict(PredictionType type, float[][] denses, String[] texts) {
        return null;
    }
}
