// Stand-in for the Facebook SDK's ModelManager.TaskHandler (not served here).
package prediction;

import java.io.File;

import org.json.JSONObject;

public final class ModelInfo {
    public String key;
    public File ruleFile;

    public static ModelInfo parse(JSONObject json) {
        return null;
    }
}
