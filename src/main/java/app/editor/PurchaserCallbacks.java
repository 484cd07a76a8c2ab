/*
 * Holds one static callback for the purchaser-info lookup, which sends the app to its first
 * screen.
 */
package app.editor;

import android.os.Handler;
import android.os.Looper;

import com.selnodex.Selnodex;
import com.selnodex.models.PurchaserInfoModel;

import app.fragments.SelectPhotoFragment;

/**
 * Answer of the payment check (DeferredTask 22): a subscriber goes on to the photo picker with mode 3, anybody
 * else to the paywall shown at start-up.
 */
public final class PurchaserCallbacks {
    public static final Selnodex.ResultCallback<PurchaserInfoModel> purchaserInfoLoaded = (info, error) ->
            new Handler(Looper.getMainLooper()).post(() -> {
                // Only info is checked: a null info leads to the start-up paywall whatever the
                // error says.
                if (info != null && info.active) {
                    EditModeState.mode = 3;
                    EditorNavigator.INSTANCE.showFragment(new SelectPhotoFragment(), false);
                } else {
                    EditorNavigator.INSTANCE.showOriginScreen(EditorOrigin.START_UP);
                }
            });

    private PurchaserCallbacks() {
    }
}
