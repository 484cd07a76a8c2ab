// Stand-in for the Facebook SDK's FeatureManager.Feature (not served here).
package platform;

public enum FeatureKind {
    ModelRequest
}
