// Stand-in for the Facebook SDK's CAPI event type (not served here) under its merged name.
package v4;

public enum a_2 {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER
}
