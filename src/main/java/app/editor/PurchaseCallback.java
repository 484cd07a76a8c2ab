/*
 * Passes the purchase library's answer into EditModeState, where the paywall subscribes to it.
 */
package app.editor;

import com.selnodex.Selnodex;
import com.selnodex.errors.SelnodexError;
import com.selnodex.models.GoogleValidationResult;
import com.selnodex.models.ProductModel;
import com.selnodex.models.PurchaserInfoModel;

/**
 * Answer of a purchase started on the paywall: the purchasing flag drops, the result goes to the paywall, and
 * an active subscription sets mode 3.
 */
public final class PurchaseCallback implements Selnodex.PurchaseListener {
    public final EditorOrigin origin;

    public PurchaseCallback(EditorOrigin origin) {
        this.origin = origin;
    }

    @Override
    public void onResult(PurchaserInfoModel purchaserInfo, String purchaseToken, GoogleValidationResult validation,
                         ProductModel product, SelnodexError error) {
        // mode is only ever raised here: a failed or inactive result leaves the previous mode as
        // it was.
        if (purchaserInfo != null && purchaserInfo.active) {
            EditModeState.mode = 3;
        }
        // purchasing is cleared before the result is published, so subscribers that react to the
        // result already see the flow as finished.
        EditModeState.purchasing.onNext(Boolean.FALSE);
        EditModeState.purchaseResults.onNext(new PurchaseResult(purchaserInfo, purchaseToken, validation, product, error));
    }
}
