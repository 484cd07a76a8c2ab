/*
 * Builds square thumbnails for the filter list: crops the source bitmap's centre square, scales it
 * to the filter_item_size dimension, converts it to native image data, clears every FilterItem's
 * old preview, and then either submits the render job to a single-thread executor or defers it
 * until the engine signals idle. The static BehaviorSubjects publish progress: processingSubject
 * is true while old previews are recycled, and previewSubject emits each FilterItem as it is
 * cleared. resetEffect releases the engine so its next queued command can run.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;
import android.graphics.Bitmap;

import com.garlavia.App;
import com.garlavia.utils.MiplInterface;
import com.garlavia.utils.NativeImageData;
import com.skylum.garlavia.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import debug.DebugConfig;
import app.filters.FilterName;
import app.model.FilterItem;

public final class PreviewGenerator {
    /**
     * Read across threads, hence volatile; each generatePreviews call resets it to false.
     */
    public static volatile boolean stopRequested = false;
    public static Bitmap previewBitmap = null;

    /**
     * One thread, so preview jobs run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final PreviewGenerator instance = new PreviewGenerator();
    /**
     * Read when the class loads, so the App instance must already exist at first use.
     */
    public static final float previewSize = App.Companion.getInstance().getResources().getDimension(R.dimen.filter_item_size);
    public static BehaviorSubject processingSubject = BehaviorSubject.createDefault(Boolean.FALSE);
    public static BehaviorSubject previewStateSubject;
    public static Observable previewStateFlow;
    public static BehaviorSubject previewSubject;
    public static Observable previewStateObservable;

    static {
        previewStateSubject = BehaviorSubject.create();
        // previewStateFlow and previewStateObservable both hide the same subject and so emit
        // identical values.
        previewStateFlow = previewStateSubject.hide();
        previewSubject = BehaviorSubject.create();
        previewStateObservable = previewStateSubject.hide();
    }

    public final void generatePreviews(final Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bmpSource");
        if (previewBitmap != null) {
            previewBitmap.recycle();
        }
        int width = bitmap.getWidth();
        int side = Math.min(width, bitmap.getHeight());
        // For a 4000x3000 source, side is 3000 and the crop starts at (500, 0); the square is then
        // scaled to previewSize, with any fraction dropped by the int cast.
        previewBitmap = Bitmap.createScaledBitmap(Bitmap.createBitmap(bitmap, (width / 2) - (side / 2), (bitmap.getHeight() / 2) - (side / 2), side, side), (int) previewSize, (int) previewSize, true);
        final NativeImageData nativeData = MiplInterface.instance.toNativeImageData(previewBitmap, true);
        processingSubject.onNext(Boolean.TRUE);
        DebugConfig.log("start recycle previews");
        // Every filter item of every FilterName has its preview recycled, set to null and emitted
        // on previewSubject.
        for (FilterName filterName : FilterName.values()) {
            for (FilterItem filterItem : filterName.filtersList) {
                Bitmap oldPreview = filterItem.preview;
                if (oldPreview != null) {
                    oldPreview.recycle();
                }
                filterItem.preview = null;
                previewSubject.onNext(filterItem);
            }
        }
        DebugConfig.log("end recycle previews");
        processingSubject.onNext(Boolean.FALSE);
        MiplInterface miplInterface = MiplInterface.instance;
        DebugConfig.log("generateFilterSources processing " + miplInterface.busyState.get() + " hasCommands " + miplInterface.hasPendingCommands());
        stopRequested = false;
        // If the engine is processing or has queued commands, the work is handed to
        // CallbackAdapter (kind 1) with the same source bitmap once idleSignal fires, instead of being
        // submitted now.
        if (Intrinsics.areEqual(miplInterface.busyState.get(), Boolean.TRUE) || miplInterface.hasPendingCommands()) {
            // The engine is busy: wait for it to become idle first
            Subject idleSignal = miplInterface.idleSignal;
            Objects.requireNonNull(idleSignal);
            // take(1) ends the subscription after the first idle signal, so each deferral reacts
            // only once.
            idleSignal.take(1).subscribe(new app.fragments.CallbackAdapter(bitmap, 1));
            return;
        }
        // The engine is idle, so nativeData goes to the executor at once.
        executor.submit(new androidx.activity.c_2(nativeData, 24));
    }

    /**
     * Clears the engine's processing flag, lets it take its next queued command, disposes the
     * given subscription and finally marks busyState false, in that order.
     */
    public final void resetEffect(Disposable disposable) {
        MiplInterface miplInterface = MiplInterface.instance;
        miplInterface.setProcessing(false);
        miplInterface.processNextCommand();
        disposable.dispose();
        MiplInterface.instance.busyState.set(Boolean.FALSE);
    }
}
