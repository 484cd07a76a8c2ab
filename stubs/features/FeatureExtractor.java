// Stand-in for the Facebook SDK's suggested-events FeatureExtractor (not served here).
package features;

import java.io.File;

import org.json.JSONObject;

public final class FeatureExtractor {
    public static void initialize(File ruleFile) {
    }

    public static float[] extractFeatures(JSONObject viewData, String appName) {
        return null;
    }

    public static String extractText(String buttonText, String activityName, String appName) {
        return "";
    }
}
