// Stand-in for the Selnodex purchases SDK's log levels (not served here).
package com.selnodex.utils;

public enum SelnodexLogLevel {
    NONE, VERBOSE
}
