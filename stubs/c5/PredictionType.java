// Stand-in for the Facebook SDK's ModelManager.Task (not served here).
package c5;

public enum PredictionType {
    MTML_INTEGRITY_DETECT
}
