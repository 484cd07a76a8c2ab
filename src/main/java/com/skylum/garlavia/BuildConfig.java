package com.skylum.garlavia;

/**
 * Build constants (the Android Gradle plugin would generate this class). DEBUG_ENABLED is the custom
 * flag that App copies into DebugConfig.isDebug.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.skylum.garlavia";
    public static final boolean DEBUG_ENABLED = false;
}
