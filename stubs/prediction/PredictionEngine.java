// Stand-in for the Facebook SDK's ModelManager (not served here).
package prediction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class PredictionEngine {
    public static final Map<String, ModelInfo> models = new HashMap<>();

    public static JSONObject fetchModels() {
        return null;
    }

    public static void onModelsLoaded() {
    }
}
