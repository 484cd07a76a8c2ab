// Stand-in for the Facebook SDK's CAPI section (not served here) under its merged name.
package v4;

public enum p_2 {
    USER_DATA,
    APP_DATA,
    CUSTOM_DATA
}
