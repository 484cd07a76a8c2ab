/*
 * Holds the editor's shared state in static fields and turns slider values into image changes by
 * two routes. Scale, contrast and saturation setters build a color matrix and draw with it onto
 * the bitmap that renderer last emitted. Highlights and shadows setters send an effect config to
 * MiplInterface's command thread; its output comes back through onProcessResult, becomes the
 * result bitmap and is pushed to renderer. Accent changes and preview runs are debounced on
 * handler. shareImage compresses renderer's current bitmap to JPEG, saves it in MediaStore or the
 * cache directory depending on API level, copies stored EXIF tags and opens a chooser.
 */
package app.editor;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;
import android.util.Pair;

import androidx.core.content.FileProvider;

import debug.DebugConfig;
import drawing.DrawTask;
import effects.EffectConfig;
import effects.EffectParam;
import app.effects.EffectOptions;
import androidx.exifinterface.media.ExifInterface;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import app.tasks.DeferredTask;
import app.tracking.TrackingTask;

import com.garlavia.App;
import com.garlavia.activities.MainActivity;
import com.garlavia.managers.MediaManager;
import com.garlavia.utils.MiplInterface;
import com.garlavia.utils.NativeImageData;
import com.garlavia.widgets.ZoomableImageView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;

public final class ImageEditor {

    public static float accentAmount;
    public static boolean skyFlip;
    public static ZoomableImageView imageView;
    public static boolean modified;
    public static boolean skyDetected;
    public static MainActivity activity;
    public static Bitmap previewBitmap;
    public static Bitmap cachedBitmap;
    public static Handler handler;
    public static Bitmap displayBitmap;
    public static Bitmap fullBitmap;
    public static Bitmap resultBitmap;
    public static Bitmap originalBitmap;
    public static boolean loaded;
    public static boolean limitedMode;
    public static boolean suppressPreview;
    /**
     * Maps EXIF tag names to string values that shareImage copies into the saved JPEG; when null,
     * no tags are written.
     */
    public static HashMap exifAttributes;
    public static float skyGlobal;
    public static float skyHaze;

    public static final ImageEditor INSTANCE = new ImageEditor();

    /**
     * Keeps the last emitted bitmap, so subscribers using take(1) act once on the current image,
     * and shareImage can read it with getValue; before the first emission that value is null and
     * sharing does nothing.
     */
    public static BehaviorSubject<Bitmap> renderer = BehaviorSubject.create();

    public static final DeferredTask previewTask = DeferredTask.ENABLE_SKY_REPLACEMENT;

    public static final DeferredTask accentTask = DeferredTask.ENABLE_ACCENT_EFFECT;

    public static float skyCloseGaps = 0.5f;
    public static float skyFixDetails = 0.5f;
    public static float skyRelight = 0.5f;
    public static float skyReflection = 0.5f;
    public static float skyWarmth = 0.5f;
    public static float skyBrightness = 0.5f;
    public static float skyWaterBlur = 0.5f;
    public static float skyVertical = 0.5f;
    public static float skyHorizontal = 0.5f;
    public static float skyHorizon = 0.5f;
    public static float skyDefocus = 0.5f;
    /**
     * The tone sliders below run from 0 to 1, where 0.5 maps to no change: scale 0.5 gives
     * brightness 1.0, contrast 0.5 gives factor 1 and offset 0, saturation 0.5 gives 1.0, and
     * highlights or shadows 0.5 give 0.
     */
    public static float scale = 0.5f;
    public static float saturation = 0.5f;
    public static float shadows = 0.5f;
    public static float highlights = 0.5f;
    public static float contrast = 0.5f;

    /**
     * Names shared files to the second, so two shares within one second get the same file name.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd_'at'_HH-mm-ss", Locale.getDefault());

    public final void applyAdjustments(String caller) {
        DebugConfig.log("applyMiplAdjustments " + caller);
        configureHighlightsShadows();
    }

    public final void configureHighlightsShadows() {
        // When the engine reports busy, the request is dropped rather than queued; the new slider
        // values are only used by a later call.
        Boolean engineBusy = (Boolean) MiplInterface.INSTANCE.busyState.get();
        Objects.requireNonNull(engineBusy);
        if (engineBusy.booleanValue()) {
            return;
        }
        EffectConfig effectConfig = new EffectConfig("MIPLHighlightsShadowsEffect");
        ArrayList arrayList = new ArrayList();
        effectConfig.params = arrayList;
        // Maps the 0..1 slider onto -100..100, e.g. highlights 0.75 gives 0.75 * 200 - 100 = 50.
        arrayList.add(new EffectParam("MIPLHighlights", -100.0f, 100.0f, (highlights * 200) - 100.0f));
        arrayList.add(new EffectParam("MIPLShadows", -100.0f, 100.0f, (shadows * 200) - 100.0f));
        effectConfig.options = new EffectOptions(3);
        MiplInterface.INSTANCE.startCommandThread(effectConfig);
    }

    /**
     * Removing the pending task before posting it again makes rapid calls collapse into one run
     * 100 ms after the last call; with no handler nothing is scheduled.
     */
    public final void schedulePreview() {
        Handler removeHandler = handler;
        if (removeHandler != null) {
            removeHandler.removeCallbacks(previewTask);
        }
        Handler postHandler = handler;
        if (postHandler != null) {
            postHandler.postDelayed(previewTask, 100L);
        }
    }

    public final void drawAdjusted(final Bitmap bitmap) {
        DebugConfig.log("drawAdjustedBitmap " + bitmap);
        ColorMatrix colorMatrix = new ColorMatrix();
        // Doubles the slider, so scale 0.75 multiplies RGB by 1.5 and 0.25 by 0.5, leaving alpha
        // at 1.
        float brightness = 2.0f * scale;
        ColorMatrix brightnessMatrix = new ColorMatrix();
        brightnessMatrix.setScale(brightness, brightness, brightness, 1.0f);
        // postConcat applies the matrices in order: brightness first, then contrast, then
        // saturation.
        colorMatrix.postConcat(brightnessMatrix);
        float contrastScale = 2.0f * contrast;
        // The offset keeps mid-gray fixed while contrast stretches around it. For contrast 0.75
        // the scale is 1.5 and the offset is -63.75, so 127.5 * 1.5 - 63.75 = 127.5. Alpha stays.
        float contrastOffset = ((1 - contrastScale) / 2) * 255.0f;
        colorMatrix.postConcat(new ColorMatrix(new float[]{contrastScale, 0.0f, 0.0f, 0.0f, contrastOffset, 0.0f, contrastScale, 0.0f, 0.0f, contrastOffset, 0.0f, 0.0f, contrastScale, 0.0f, contrastOffset, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        ColorMatrix saturationMatrix = new ColorMatrix();
        // Saturation 0 gives grayscale, 0.5 leaves colors as they are and 1 doubles saturation.
        saturationMatrix.setSaturation(2.0f * saturation);
        colorMatrix.postConcat(saturationMatrix);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // The canvas draws into the passed bitmap itself, which Canvas only accepts when the
        // bitmap is mutable; the drawing is posted to the main looper.
        Canvas canvas = new Canvas(bitmap);
        new Handler(Looper.getMainLooper()).post(new DrawTask(canvas, paint, 5));
    }

    public final void shareImage() {
        try {
            Uri uriForFile;
            // Sends the tracking event on its own thread so the share is not held up by it.
            new Thread(new TrackingTask("Global", "ToolBar", "Share", null, 3)).start();
            Bitmap bitmap = renderer.getValue();
            if (bitmap != null) {
                App app = App.Companion.getInstance();
                Intent receiverIntent = new Intent(app, MediaManager.MyBroadcastReceiver.class);
                // The mutable broadcast is given to the chooser as its IntentSender, so
                // MediaManager's receiver is told which target the user picked.
                PendingIntent broadcast = PendingIntent.getBroadcast(app, 0, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("image/jpeg");
                // From API 30, the JPEG goes into MediaStore under DCIM; below that, it goes into
                // the cache directory and is exposed through FileProvider.
                if (Build.VERSION.SDK_INT > 29) {
                    String timestamp = dateFormat.format(new Date());
                    String fileName = timestamp + ".jpg";
                    Context context = activity;
                    File cacheDir;
                    String absolutePath = (context == null || (cacheDir = context.getCacheDir()) == null) ? null : cacheDir.getAbsolutePath();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", fileName);
                    contentValues.put("mime_type", "image/jpeg");
                    contentValues.put("relative_path", Environment.DIRECTORY_DCIM);
                    // is_pending = 1 hides the entry from other apps until writing is done; it is
                    // reset to 0 below.
                    contentValues.put("is_pending", (Integer) 1);
                    ContentResolver contentResolver = app.getContentResolver();
                    uriForFile = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    OutputStream outputStream = uriForFile != null ? contentResolver.openOutputStream(uriForFile) : null;
                    if (outputStream != null) {
                        try (OutputStream output = outputStream) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                        }
                    }
                    if (outputStream != null) {
                        outputStream.flush();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    contentValues.clear();
                    contentValues.put("is_pending", (Integer) 0);
                    if (uriForFile != null) {
                        contentResolver.update(uriForFile, contentValues, null, null);
                    }
                    // If insert returned null, this throws after the write steps were skipped; the
                    // catch below rethrows it to the caller.
                    Objects.requireNonNull(uriForFile);
                } else {
                    String timestamp = dateFormat.format(new Date());
                    String fileName = timestamp + ".jpg";
                    Context context = activity;
                    File cacheDir;
                    File file = new File((context == null || (cacheDir = context.getCacheDir()) == null) ? null : cacheDir.getAbsolutePath(), fileName);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // The content URI lets the receiving app read a file in this app's private
                    // cache once it has the read grant added below.
                    uriForFile = FileProvider.getUriForFile(app, "com.skylum.garlavia.file.provider", file);
                }
                // Bitmap.compress writes pixels only, so the stored tags are written back
                // afterwards through a read-write descriptor that ExifInterface rewrites in place.
                if (exifAttributes != null) {
                    // Write the stored EXIF attributes into the shared image
                    Objects.requireNonNull(uriForFile);
                    HashMap attributes = exifAttributes;
                    Objects.requireNonNull(attributes);
                    ParcelFileDescriptor descriptor = App.Companion.getInstance().getContentResolver().openFileDescriptor(uriForFile, "rw", null);
                    Objects.requireNonNull(descriptor);
                    try {
                        FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                        ExifInterface exif = new ExifInterface(fileDescriptor);
                        for (String tag : (Set<String>) attributes.keySet()) {
                            exif.setAttribute(tag, (String) attributes.get(tag));
                        }
                        exif.saveAttributes();
                    } finally {
                        // Closing in finally releases the descriptor even when reading or saving
                        // the EXIF data fails.
                        descriptor.close();
                    }
                }
                shareIntent.putExtra("android.intent.extra.STREAM", uriForFile);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // When no app handles SEND for image/jpeg, no chooser opens, but the saved file
                // stays in place.
                if (shareIntent.resolveActivity(App.Companion.getInstance().getPackageManager()) != null) {
                    Context context = activity;
                    if (context != null) {
                        context.startActivity(Intent.createChooser(shareIntent, "Share image", broadcast.getIntentSender()));
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every failure, including IOException from the streams, reaches the caller unchecked.
            throw rethrow(thrown);
        }
    }

    public final void onProcessResult(NativeImageData result) {
        DebugConfig.log("onProcessResult");
        // The native image must hold at least width * height ints, whose byte layout
        // copyPixelsFromBuffer copies raw into ARGB_8888 memory.
        Bitmap bitmap = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
        int[] image = result.getImage();
        IntBuffer pixels = IntBuffer.wrap(image);
        bitmap.copyPixelsFromBuffer(pixels);
        setResultBitmap(bitmap);
        // Processing is cleared only after setResultBitmap has emitted, so subscribers already
        // hold the new bitmap.
        MiplInterface.INSTANCE.setProcessing(false);
    }

    public final void setScale(float value) {
        // Ignored until a preview bitmap exists. The modified flag only ever turns on: moving 0.5
        // to 0.6 sets it, and going back to 0.5 keeps it true.
        if (previewBitmap != null) {
            modified = modified || scale != value;
            scale = value;
            // take(1) on a BehaviorSubject runs drawAdjusted at once with the current bitmap, or
            // on the next emission if none exists yet.
            renderer.take(1).subscribe(this::drawAdjusted);
        }
    }

    public final void setContrast(float value) {
        if (previewBitmap != null) {
            modified = modified || contrast != value;
            contrast = value;
            renderer.take(1).subscribe(this::drawAdjusted);
        }
    }

    public final void setAccentAmount(float value) {
        // The value is stored even while previews are suppressed, so the next scheduled accent run
        // still uses it.
        accentAmount = value;
        if (suppressPreview) {
            return;
        }
        Handler removeHandler = handler;
        if (removeHandler != null) {
            removeHandler.removeCallbacks(accentTask);
        }
        Handler postHandler = handler;
        if (postHandler != null) {
            postHandler.postDelayed(accentTask, 100L);
        }
    }

    public final void setHighlights(float value) {
        // Unlike the matrix setters, this neither needs a preview bitmap nor sets modified.
        highlights = value;
        if (suppressPreview) {
            return;
        }
        applyAdjustments("setHighlights");
    }

    public final void setSaturation(float value) {
        if (previewBitmap != null) {
            modified = modified || saturation != value;
            saturation = value;
            renderer.take(1).subscribe(this::drawAdjusted);
        }
    }

    public final void setShadows(float value) {
        shadows = value;
        if (suppressPreview) {
            return;
        }
        applyAdjustments("setShadows");
    }

    public final void setResultBitmap(Bitmap value) {
        // Stored before emitting, so subscribers that read resultBitmap see the same bitmap they
        // are given.
        resultBitmap = value;
        renderer.onNext(value);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure turns the cast into nothing at run time, so the original throwable leaves
        // unchanged and the return type is never produced.
        throw (T) thrown;
    }
}
