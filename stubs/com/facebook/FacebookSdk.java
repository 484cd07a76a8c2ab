// Stand-in for the Facebook SDK's FacebookSdk (not served here).
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;

public final class FacebookSdk {
    public static final FacebookSdk INSTANCE = new FacebookSdk();

    public static Context getApplicationContext() {
        return null;
    }

    public static String getApplicationId() {
        return null;
    }

    public static String getApplicationName() {
        return null;
    }

    public static Executor getExecutor() {
        return Runnable::run;
    }
}
