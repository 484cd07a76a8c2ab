/*
 * Process-wide editor state is kept in statics on a singleton that also receives the
 * install-attribution callbacks. The purchase callbacks set mode and push into the subjects, and
 * the screens subscribe to them. The BehaviorSubjects replay their latest value, so a paywall that
 * subscribes late still sees the current products and flags. purchaseResults reaches only the
 * subscribers present when a result is posted.
 */
package app.editor;

import android.app.Activity;

import com.appsflyer.AppsFlyerConversionListener;

import debug.DebugConfig;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Map;

/**
 * Subscription state of the editor (the purchases client answers unpaid unless a purchase goes through):
 * mode is the subscription status (3 = subscribed), products / purchasing / purchaseResults feed the paywall,
 * changes feeds each view model's busy flag (the paywall shows its close button by it) and starts true as busy
 * does. isReady turns true once the paywalls are loaded; the
 * install attribution is only logged.
 */
public final class EditModeState implements AppsFlyerConversionListener {
    public static final EditModeState INSTANCE = new EditModeState();

    public static Activity activity;
    public static boolean isReady;
    /**
     * 0 until PurchaseCallback or PurchaserCallbacks sets it to 3.
     */
    public static int mode;
    public static final BehaviorSubject<Boolean> changes = BehaviorSubject.createDefault(Boolean.TRUE);
    public static final BehaviorSubject<ArrayList> products = BehaviorSubject.createDefault(new ArrayList());
    public static final BehaviorSubject<Boolean> purchasing = BehaviorSubject.createDefault(Boolean.FALSE);
    public static final PublishSubject<Object> purchaseResults = PublishSubject.create();

    private EditModeState() {
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> data) {
        DebugConfig.log("conversion data " + data);
    }

    @Override
    public void onConversionDataFail(String error) {
        DebugConfig.log("conversion data failed " + error);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> data) {
        DebugConfig.log("app open attribution " + data);
    }

    @Override
    public void onAttributionFailure(String error) {
        DebugConfig.log("attribution failed " + error);
    }
}
