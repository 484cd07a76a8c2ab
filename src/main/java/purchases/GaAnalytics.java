/*
 * Exposes a static restore-purchases callback that ignores the purchaser info and logs either the
 * error or "done".
 */
package purchases;

import com.selnodex.Selnodex;
import com.selnodex.models.PurchaserInfoModel;

import debug.DebugConfig;

/**
 * Callbacks of the purchase SDK whose results are only logged.
 */
public final class GaAnalytics {
    public static final Selnodex.ResultCallback<PurchaserInfoModel> restoreCallback =
            (purchaserInfo, error) -> DebugConfig.log("restorePurchases " + (error != null ? error : "done"));

    private GaAnalytics() {
    }
}
