// Stand-in for the Facebook SDK's FacebookSdk (the served SDK reports to an outside service).
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Every getter here gives null or zero, while FacebookSdk returns configured or default values and
 * a working executor.
 */
public final class FacebookSdk {
    public static final FacebookSdk INSTANCE = new FacebookSdk();

    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        return null;
    }

    public static String getApplicationId() {
        return null;
    }

    public static String getApplicationName() {
        return null;
    }

    public static int getCallbackRequestCodeOffset() {
        return 0;
    }

    public static Executor getExecutor() {
        return null;
    }

    public static String getFacebookDomain() {
        return null;
    }

    public static String getGraphApiVersion() {
        return null;
    }

    public static String getGraphDomain() {
        return null;
    }

    public static String getInstagramDomain() {
        return null;
    }
}
