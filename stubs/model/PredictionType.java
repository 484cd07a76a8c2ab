// Stand-in for the Facebook SDK's ModelManager.Task (not served here).
package model;

public enum PredictionType {
    MTML_APP_EVENT_PREDICTION
}
