/*
 * Holds one static callback for the paywall request, which publishes products into shared editor
 * state and then marks that state ready.
 */
package paywall;

import com.selnodex.Selnodex;
import com.selnodex.models.PaywallModel;

import java.util.ArrayList;
import java.util.List;

import app.editor.EditModeState;
import debug.DebugConfig;

/**
 * Answers of the paywall load (DeferredTask 21): the first paywall's products go to the paywall screen, and
 * the editor is ready for the payment check whether the load worked or not.
 */
public final class PaywallCallbacks {
    public static final Selnodex.ResultCallback<List<PaywallModel>> paywallsLoaded = (paywalls, error) -> {
        if (paywalls != null && !paywalls.isEmpty()) {
            // Copies the product list, so subscribers get a list of their own, detached from the
            // model's.
            EditModeState.products.onNext(new ArrayList(paywalls.get(0).products));
        } else {
            DebugConfig.log("getPaywalls failed " + error);
        }
        // Set in both branches, after any product emission, so a failed load never leaves the flag
        // false.
        EditModeState.isReady = true;
    };

    private PaywallCallbacks() {
    }
}
