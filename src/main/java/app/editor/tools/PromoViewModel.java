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
import app.editor.PurchaseManager;
import app.tracking.MediaSourceItem;
import app.tracking.ShuffleSequence;
import app.tracking.TrackingTask;
import bandwidth.BandwidthEstimator;
import bandwidth.DefaultBandwidthEstimator;
import checks.Checks;
import com.selnodex.models.ProductModel;
import com.garlavia.App;
import events.DefaultEventCollector;
import events.EventCollector;
import media.InvalidSeekException;
import media.MediaEntry;
import media.MediaItemBuilder;
import media.ModuleRegistry;
import platform.HandlerHandle;
import platform.PlatformInfo;
import platform.PlayerLog;
import player.FocusHandler;
import player.PlaybackSnapshot;
import player.PlaybackWorker;
import player.PlayerBuilder;
import player.PlayerEngine;
import player.PlayerInstance;
import player.PlaylistSnapshot;
import player.PlaylistUpdate;
import player.ReleaseCondition;
import player.SeekSettings;
import player.SourceHolder;
import player.SourceSnapshot;
import player.VolumeController;
import receivers.VolumeReceiver;
import streams.StreamCopier;
import support.CueList;
import support.EventActions;
import tracks.SpatialHelper;
import tracks.TrackChooser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Paywall screen listing up to three products, with a looping promo video played from the app
 * cache.
 */
public final class PromoViewModel extends BaseViewModel {

    public ObservableField<PlayerInstance> promoState = new ObservableField<>();

    public ObservableField<Integer> selectedIndex = new ObservableField<>(0);

    public ObservableField<ArrayList<ProductModel>> products = new ObservableField<>();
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
    /**
     * Three gradient stops. The last string has no alpha digits, so parseColor makes it fully
     * opaque.
     */
    public ObservableField gradientColors = new ObservableField(com.bumptech.glide.e_2.a(new Integer[]{Color.parseColor("#FFFF66D6"),
            Color.parseColor("#FFFF7D71"), Color.parseColor("#FF9B63")}));
    /**
     * Purchase subscriptions go here rather than in disposables, so dispose can clear them on
     * their own.
     */
    public com.google.android.material.datepicker.i_2 disposables2 = new com.google.android.material.datepicker.i_2(16, null);

    public PromoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        disposables.add(PurchaseManager.products.subscribe(new ViewModelObserver(this, 0)));
    }

    /**
     * Sets up purchase subscriptions and the promo player. Any failure, checked or not, propagates
     * unwrapped through rethrow.
     */
    @Override
    public void checkPermissions() {
        try {
            disposables2.b(PurchaseManager.purchasing.subscribe(new ViewModelObserver(this, 1)));
            disposables2.b(PurchaseManager.purchaseResults.subscribe(new ViewModelObserver(this, 2)));
            PlayerBuilder builder = new PlayerBuilder(app);
            SeekSettings seekSettings = SeekSettings.PRESET;
            // A builder may be used only once. checkState throws if built is already set, and
            // built is set before the engine is constructed.
            Checks.checkState(!builder.built);
            builder.seekSettings = seekSettings;
            Checks.checkState(!builder.built);
            builder.built = true;
            PlayerEngine player = new PlayerEngine(builder);
            player.setPlayWhenReady(true);
            player.seekTo(0, 0L);
            Context context = App.Companion.getContext();
            File file = new File(context.getCacheDir(), "promo_video.mp4");
            // Copy the bundled clip to the cache once
            if (!file.exists()) {
                // Both streams are closed even if the copy throws. The error then reaches the
                // outer catch.
                try (FileOutputStream outputStream = new FileOutputStream(file);
                     InputStream inputStream = context.getAssets().open("promo_video.mp4")) {
                    StreamCopier.copy(inputStream, outputStream);
                }
            }
            Uri uri = Uri.fromFile(file);
            MediaItemBuilder itemBuilder = new MediaItemBuilder();
            itemBuilder.uri = uri;
            List items = Collections.singletonList(itemBuilder.build());

            // Replace the player's playlist with the promo clip
            player.verifyApplicationThread();
            ArrayList sources = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                sources.add(player.mediaSourceFactory.createMediaSource((MediaEntry) items.get(i)));
            }
            player.verifyApplicationThread();
            player.currentWindowIndexInternal();
            player.currentPosition();
            player.pendingOperationAcks++;
            if (!player.sourceHolders.isEmpty()) {
                // Existing holders are removed first, so the promo clip replaces the playlist
                // instead of being appended.
                player.removeSourceHolders(player.sourceHolders.size());
            }
            ArrayList holders = new ArrayList<>();
            for (int i = 0; i < sources.size(); i++) {
                SourceHolder holder = new SourceHolder((MediaSourceItem) sources.get(i), player.useLazyPreparation);
                holders.add(holder);
                // holders and player.sourceHolders stay index-aligned, and both carry the same
                // uid.
                player.sourceHolders.add(i, new SourceSnapshot(holder.uid, holder.source.timeline));
            }
            // The shuffle order is resized to the new holder count before the snapshot uses it.
            ShuffleSequence shuffle = player.shuffleOrder = player.shuffleOrder.cloneWithLength(holders.size());
            PlaylistSnapshot playlist = new PlaylistSnapshot(player.sourceHolders, shuffle);
            if (!playlist.isEmpty() && -1 >= playlist.windowCount) {
                throw new InvalidSeekException();
            }
            int startIndex = playlist.firstWindowIndex(player.shuffleModeEnabled);
            PlaybackSnapshot info = player.maskTimelineAndPosition(player.playbackInfo, playlist,
                    player.periodPositionAfterTimelineChange(playlist, startIndex, -9223372036854775807L));
            int state = info.playbackState;
            // Idle (1) stays idle. Otherwise a valid start window means buffering (2) and an empty
            // or out-of-range one means ended (4).
            if (startIndex != -1 && state != 1) {
                if (!playlist.isEmpty() && startIndex < playlist.windowCount) {
                    state = 2;
                } else {
                    state = 4;
                }
            }
            PlaybackSnapshot newInfo = info.copyWithPlaybackState(state);
            PlaybackWorker worker = player.internalPlayer;
            long startPositionUs = PlatformInfo.msToUs(-9223372036854775807L);
            ShuffleSequence currentShuffle = player.shuffleOrder;
            // The playback thread receives the same holders and shuffle order that the app-side
            // snapshot was built from.
            worker.handler.obtainMessage(17, new PlaylistUpdate(holders, currentShuffle, startIndex, startPositionUs)).sendToTarget();
            player.updatePlaybackInfo(newInfo, 0, 1, false,
                    !player.playbackInfo.periodId.periodUid.equals(newInfo.periodId.periodUid) && !player.playbackInfo.timeline.isEmpty(),
                    4, player.currentPositionUs(newInfo), -1);
            // Repeat mode 2 is Media3's repeat-all, which loops the single clip.
            player.setRepeatMode(2);
            player.prepare();
            // Published only after prepare, so observers never see a player without its playlist.
            promoState.set(player);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public String removeParentheses(String str) {
        // Cuts the title before the first "(" and also drops the character before it. For "Pro
        // (Annual)", start is 4 and the result is "Pro". A title with no "(" or one at index 0 is
        // returned unchanged.
        int start = str.indexOf("(");
        if (start > 0) {
            str = str.substring(0, start - 1);
        }
        return str;
    }

    public void selectProduct(int index) {
        ArrayList<ProductModel> accountProducts = products.get();
        if (accountProducts != null) {
            // The index is not range-checked, so an out-of-range index throws when products exist.
            // With no product list, only the index is stored.
            ProductModel selectedProduct = accountProducts.get(index);
            if (selectedProduct != null) {
                String productName = selectedProduct.getVendorProductId();
                new Thread(new TrackingTask("Global", "Checkout", "Select Subscription", productName, 3)).start();
            }
        }
        this.selectedIndex.set(index);
    }

    @Override
    public void dispose() {
        // Purchase subscriptions are cleared first, before the player is torn down.
        disposables2.c();
        PlayerInstance payState = promoState.get();
        if (payState != null) {
            // Release the player
            PlayerEngine player = (PlayerEngine) payState;
            StringBuilder builder = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(player)))
                    .append(" [").append("AndroidXMedia3/1.0.0-beta02").append("] [").append(PlatformInfo.DEVICE_INFO).append("] [");
            String modules;
            synchronized (ModuleRegistry.class) {
                modules = ModuleRegistry.registeredModules;
            }
            PlayerLog.info("ExoPlayerImpl", builder.append(modules).append("]").toString());
            player.verifyApplicationThread();
            if (PlatformInfo.SDK_INT < 21) {
                AudioTrack track = player.keepSessionIdAudioTrack;
                if (track != null) {
                    track.release();
                    player.keepSessionIdAudioTrack = null;
                }
            }
            player.becomingNoisyManager.setEnabled(false);
            VolumeController volumeController = player.streamVolumeManager;
            VolumeReceiver receiver = volumeController.receiver;
            if (receiver != null) {
                try {
                    // An unregister failure is only logged. The receiver reference is cleared
                    // either way.
                    volumeController.context.unregisterReceiver(receiver);
                } catch (RuntimeException e) {
                    PlayerLog.warn("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                volumeController.receiver = null;
            }
            player.wakeLockManager.setStayAwake(false);
            player.wifiLockManager.setStayAwake(false);
            FocusHandler focusHandler = player.audioFocusManager;
            focusHandler.listener = null;
            focusHandler.abandonFocus();
            PlaybackWorker worker = player.internalPlayer;
            boolean released;
            synchronized (worker) {
                // Waits at most releaseTimeoutMs for the playback thread. A worker already
                // released, or with a dead thread, counts as released.
                if (!worker.released && worker.playbackThread.isAlive()) {
                    worker.handler.sendEmptyMessage(7);
                    worker.waitUninterruptibly(new ReleaseCondition(worker, 0), worker.releaseTimeoutMs);
                    released = worker.released;
                } else {
                    released = true;
                }
            }
            if (!released) {
                // The timeout is reported while the listeners are still attached, because they are
                // released on the next line.
                player.listeners.sendEvent(10, EventActions.RELEASE_TIMEOUT);
            }
            player.listeners.release();
            player.updateHandler.handler.removeCallbacksAndMessages(null);
            BandwidthEstimator bandwidthMeter = player.bandwidthMeter;
            EventCollector collector = player.analyticsCollector;
            ((DefaultBandwidthEstimator) bandwidthMeter).eventDispatcher.removeListener(collector);
            // Leaves playbackInfo idle, with the buffered position collapsed to the current
            // position and zero buffered duration.
            PlaybackSnapshot info = player.playbackInfo.copyWithPlaybackState(1);
            player.playbackInfo = info;
            PlaybackSnapshot loadingInfo = info.copyWithLoadingPeriod(info.periodId);
            player.playbackInfo = loadingInfo;
            loadingInfo.bufferedPositionUs = loadingInfo.positionUs;
            player.playbackInfo.totalBufferedDurationUs = 0L;
            DefaultEventCollector eventCollector = (DefaultEventCollector) player.analyticsCollector;
            HandlerHandle handle = eventCollector.handler;
            Checks.checkNotNull(handle);
            handle.post(new androidx.activity.c_2(eventCollector, 5));
            TrackChooser trackSelector = (TrackChooser) player.trackSelector;
            synchronized (trackSelector.lock) {
                // The spatializer exists to be released only on SDK 32 and later, and it is
                // released under the track selector's lock.
                if (PlatformInfo.SDK_INT >= 32) {
                    SpatialHelper spatializer = trackSelector.spatializer;
                    if (spatializer != null) {
                        spatializer.release();
                    }
                }
            }
            trackSelector.listener = null;
            trackSelector.meter = null;
            player.removeSurfaceCallbacks();
            Surface surface = player.ownedSurface;
            if (surface != null) {
                surface.release();
                player.ownedSurface = null;
            }
            player.currentCues = CueList.EMPTY;
        }
        // Cleared whether or not a player existed.
        promoState.set(null);
    }

    @Override
    public void onCreate(Bundle savedState) {
        // savedState must be non-null. A stored value of 1 maps to EXPORT and any other value to
        // START_UP. A missing key keeps the current origin.
        if (savedState.containsKey("ORIGIN")) {
            int id = savedState.getInt("ORIGIN");
            origin = id != 0 ? id != 1 ? EditorOrigin.START_UP : EditorOrigin.EXPORT : EditorOrigin.START_UP;
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler accepts the throw.
        // The method never returns, so "throw rethrow(...)" only satisfies flow analysis.
        throw (T) thrown;
    }
}
