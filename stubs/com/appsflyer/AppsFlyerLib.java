// Stand-in for the AppsFlyer SDK (the served SDK reaches outside this machine): keeps the logged events in memory.
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** Names of the events logged since the process started, oldest first. */
    public final List<String> loggedEvents = Collections.synchronizedList(new ArrayList<>());
    public boolean started;
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setDebugLog(boolean enabled) {
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        listener = conversionListener;
        return this;
    }

    public void start(Context context) {
        started = true;
    }

    public void registerConversionListener(Context context, AppsFlyerConversionListener conversionListener) {
        listener = conversionListener;
    }

    /**
     * Only the event name is kept here, and values and context are ignored, while the AppsFlyer
     * SDK sends each event with its values.
     */
    public void logEvent(Context context, String eventName, Map<String, Object> values) {
        loggedEvents.add(eventName);
    }
}
