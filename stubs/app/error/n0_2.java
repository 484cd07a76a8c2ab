// Stand-in for the Facebook SDK's LoggingBehavior (not served here) under its merged name.
package app.error;

public enum n0_2 {
    APP_EVENTS,
    DEVELOPER_ERRORS
}
