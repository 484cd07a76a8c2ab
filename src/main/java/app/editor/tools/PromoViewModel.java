/*
 * Holds the state of a promotional purchase screen: a looping video player, up to three product
 * slots with shortened titles, and purchase progress flags. subscribe feeds product lists into
 * these fields through a ViewModelObserver. checkPermissions adds the purchasing and result
 * observers to disposables2, then builds and publishes the player. dispose clears disposables2 and
 * releases the player, so the two calls bracket the player's life. selectProduct records the
 * chosen index and reports it on a separate tracking thread.
 */
package app.editor.tools;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.editor.EditorOrigin;
import app.editor.EditModeState;
import app.tracking.TrackingTask;
import com.selnodex.models.ProductModel;
import com.garlavia.App;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PromoViewModel extends BaseViewModel {

    /**
     * Null until checkPermissions publishes a prepared player, and set back to null by dispose.
     */
    public ObservableField<ExoPlayer> promoPlayer = new ObservableField<>();

    /**
     * Index into products; selectProduct sets it even when no list has been loaded.
     */
    public ObservableField<Integer> selectedIndex = new ObservableField<>(0);

    public ObservableField<ArrayList<ProductModel>> products = new ObservableField<>();
    /**
     * Filled from the first three entries of each product list by ViewModelObserver mode 0. Slots
     * past the list size keep their earlier values.
     */
    public ObservableField<ProductModel> selectedProduct1 = new ObservableField<>();
    public ObservableField<ProductModel> selectedProduct2 = new ObservableField<>();
    public ObservableField<ProductModel> selectedProduct3 = new ObservableField<>();

    public ObservableField<String> title1 = new ObservableField<>("");
    public ObservableField<String> title2 = new ObservableField<>("");
    public ObservableField<String> title3 = new ObservableField<>("");

    public ObservableField<Integer> productCount = new ObservableField<>(0);
    public ObservableField<Boolean> isSuccess = new ObservableField<>(false);
    public ObservableField<Boolean> isPurchasing = new ObservableField<>(false);
    public ObservableField<PurchaseState> purchaseState = new ObservableField<>(PurchaseState.UNKNOWN);

    public EditorOrigin origin = EditorOrigin.START_UP;
    public ObservableField gradientColors = new ObservableField(CollectionsKt.arrayListOf(new Integer[]{Color.parseColor("#FFFF66D6"),
            Color.parseColor("#FFFF7D71"), Color.parseColor("#FF9B63")}));
    /**
     * Kept apart from the base disposables: it holds the purchase observers added in
     * checkPermissions and is cleared in dispose.
     */
    public CompositeDisposable disposables2 = new CompositeDisposable();

    public PromoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Mode 0 makes the observer read each emission as a product list.
        disposables.add(EditModeState.products.subscribe(new ViewModelObserver(this, 0)));
    }

    @Override
    public void checkPermissions() {
        ExoPlayer player = null;
        try {
            disposables2.add(EditModeState.purchasing.subscribe(new ViewModelObserver(this, 1)));
            disposables2.add(EditModeState.purchaseResults.subscribe(new ViewModelObserver(this, 2)));
            player = new ExoPlayer.Builder(app).build();
            player.setPlayWhenReady(true);
            player.seekTo(0, 0L);
            Context context = getApplication();
            File file = new File(context.getCacheDir(), "promo_video.mp4");
            // Copy the bundled clip to the cache once, under its own name only when whole
            if (!file.exists()) {
                File partFile = new File(context.getCacheDir(), "promo_video.mp4.part");
                try (FileOutputStream outputStream = new FileOutputStream(partFile);
                     InputStream inputStream = context.getAssets().open("promo_video.mp4")) {
                    // Streams the asset through an 8192-byte buffer; try-with-resources closes
                    // both streams even when the copy throws.
                    ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                }
                partFile.renameTo(file);
            }
            Uri uri = Uri.fromFile(file);
            // Replace the player's playlist with the promo clip
            player.setMediaItem(MediaItem.fromUri(uri));
            // REPEAT_MODE_ALL loops the single clip, and with play-when-ready set above, playback
            // begins once prepare has loaded it.
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.prepare();
            promoPlayer.set(player);
        } catch (Throwable error) {
            // A player that was not published is released here, since dispose cannot reach it.
            if (player != null && promoPlayer.get() != player) {
                player.release();
            }
            // Rethrows the original throwable unchanged, checked exceptions included, after the
            // cleanup.
            throw rethrow(error);
        }
    }

    /**
     * Cuts a title at its first parenthesis and also drops the character before it, e.g. "Pro
     * (Monthly)" has "(" at index 4 and becomes "Pro". A parenthesis at index 0, or none at all,
     * leaves the string untouched.
     */
    public String removeParentheses(String str) {
        int start = str.indexOf("(");
        if (start > 0) {
            str = str.substring(0, start - 1);
        }
        return str;
    }

    public void selectProduct(int index) {
        ArrayList<ProductModel> accountProducts = products.get();
        if (accountProducts != null) {
            // The index must lie within the list, or ArrayList.get throws.
            ProductModel selectedProduct = accountProducts.get(index);
            if (selectedProduct != null) {
                String productName = selectedProduct.getVendorProductId();
                // Tracking runs on its own thread, so this call returns without waiting for it.
                new Thread(new TrackingTask("Global", "Checkout", "Select Subscription", productName, 3)).start();
            }
        }
        this.selectedIndex.set(index);
    }

    @Override
    public void dispose() {
        disposables2.clear();
        ExoPlayer player = promoPlayer.get();
        if (player != null) {
            // Release the player
            player.release();
        }
        // Cleared so bound views no longer reference the released player.
        promoPlayer.set(null);
    }

    @Override
    public void onCreate(Bundle savedState) {
        if (savedState.containsKey("ORIGIN")) {
            int id = savedState.getInt("ORIGIN");
            // Maps id 1 to EXPORT and every other id, 0 included, to START_UP. Without the ORIGIN
            // key, origin keeps its START_UP default. Expects a non-null bundle.
            origin = id != 0 ? id != 1 ? EditorOrigin.START_UP : EditorOrigin.EXPORT : EditorOrigin.START_UP;
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any throwable passes through; the RuntimeException
        // return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
