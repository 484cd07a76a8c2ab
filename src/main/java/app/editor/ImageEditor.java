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

import adjustments.Adjustment;
import core.Companion;
import debug.DebugConfig;
import drawing.DrawTask;
import effects.EffectConfig;
import effects.EffectParam;
import exif.ExifEditor;
import exif.ExifRational;
import exif.ExifTagInfo;
import exif.ExifValue;
import jobs.RenderTask;
import options.EffectOptions;
import provider.PathStrategy;
import render.ImageRenderer;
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

/**
 * Holds the editor state in static fields, so every caller shares one set of sliders and bitmaps.
 * Sliders run 0..1, and for every slider this class maps, 0.5 is the neutral setting.
 */
public final class ImageEditor {

    public static float exposure;
    public static boolean busy;
    public static ZoomableImageView view;
    public static boolean modified;
    public static boolean pending;
    public static MainActivity activity;
    public static Bitmap previewBitmap;
    public static Bitmap cachedBitmap;
    public static Handler handler;
    public static Bitmap displayBitmap;
    public static Bitmap fullBitmap;
    public static Bitmap resultBitmap;
    public static Bitmap originalBitmap;
    public static boolean loaded;
    public static boolean suppressPreview;
    public static HashMap exifAttributes;
    public static float temperature;
    public static float offsetY;

    public static final ImageEditor INSTANCE = new ImageEditor();

    public static ImageRenderer renderer = new ImageRenderer();

    public static final DeferredTask previewTask = DeferredTask.PREVIEW;

    public static final DeferredTask adjustTask = DeferredTask.ADJUST;

    public static float tint = 0.5f;
    public static float sharpness = 0.5f;
    public static float vignette = 0.5f;
    public static float grain = 0.5f;
    public static float whites = 0.5f;
    public static float blacks = 0.5f;
    public static float clarity = 0.5f;
    public static float dehaze = 0.5f;
    public static float vibrance = 0.5f;
    public static float warmth = 0.5f;
    public static float offsetX = 0.5f;
    public static float scale = 0.5f;
    public static float saturation = 0.5f;
    public static float shadows = 0.5f;
    public static float highlights = 0.5f;
    public static float contrast = 0.5f;

    /**
     * Names shared files after the local time to the second, so two shares within the same second
     * get the same name.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd_'at'_HH:mm:ss", Locale.getDefault());

    public final void applyAdjustments(String caller) {
        DebugConfig.log("applyMiplAdjustments " + caller);
        configureHighlightsShadows();
    }

    /**
     * Sends the highlights and shadows sliders to the native command thread. Nothing is sent while
     * the native side reports itself busy, and a null busy state throws NullPointerException.
     */
    public final void configureHighlightsShadows() {
        Boolean bool = (Boolean) MiplInterface.INSTANCE.busyState.value;
        Objects.requireNonNull(bool);
        if (bool.booleanValue()) {
            return;
        }
        EffectConfig effectConfig = new EffectConfig("MIPLHighlightsShadowsEffect");
        ArrayList arrayList = new ArrayList();
        effectConfig.params = arrayList;
        // Maps 0..1 onto the effect's -100..100 range, e.g. 0.5 gives 0 and 0.75 gives 50.
        arrayList.add(new EffectParam("MIPLHighlights", -100.0f, 100.0f, (highlights * 200) - 100.0f));
        arrayList.add(new EffectParam("MIPLShadows", -100.0f, 100.0f, (shadows * 200) - 100.0f));
        effectConfig.options = new EffectOptions(3);
        MiplInterface.INSTANCE.startCommandThread(effectConfig);
    }

    /**
     * Debounces preview rendering. Removing the pending task before posting keeps at most one
     * queued, so rapid calls within 100 ms collapse into one run. With no handler, nothing is
     * scheduled.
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

    /**
     * Builds one color filter from scale, contrast and saturation and draws with it on the main
     * thread. postConcat applies each later matrix after the earlier ones, so the order is
     * brightness, then contrast, then saturation.
     */
    public final void drawAdjusted(final Bitmap bitmap) {
        DebugConfig.log("drawAdjustedBitmap " + bitmap);
        ColorMatrix colorMatrix = new ColorMatrix();
        // 0.5 gives a factor of 1.0, which leaves channels unchanged. 0.75 gives 1.5.
        float brightness = 2.0f * scale;
        ColorMatrix brightnessMatrix = new ColorMatrix();
        brightnessMatrix.setScale(brightness, brightness, brightness, 1.0f);
        colorMatrix.postConcat(brightnessMatrix);
        float contrastScale = 2.0f * contrast;
        // The offset keeps mid-gray fixed while contrast stretches around it. For contrast 0.75
        // the scale is 1.5 and the offset is -63.75, so 127.5 * 1.5 - 63.75 = 127.5.
        float contrastOffset = ((1 - contrastScale) / 2) * 255.0f;
        colorMatrix.postConcat(new ColorMatrix(new float[]{contrastScale, 0.0f, 0.0f, 0.0f, contrastOffset, 0.0f, contrastScale, 0.0f, 0.0f, contrastOffset, 0.0f, 0.0f, contrastScale, 0.0f, contrastOffset, 0.0f, 0.0f, 0.0f, contrastScale, 0.0f}));
        ColorMatrix saturationMatrix = new ColorMatrix();
        // 0.5 maps to setSaturation(1), which is the identity. 0 gives grayscale.
        saturationMatrix.setSaturation(2.0f * saturation);
        colorMatrix.postConcat(saturationMatrix);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        Canvas canvas = new Canvas(bitmap);
        new Handler(Looper.getMainLooper()).post(new DrawTask(canvas, paint, 5));
    }

    /**
     * Writes the current rendered bitmap as a JPEG, copies the stored EXIF attributes into it, and
     * opens a share chooser. It does nothing when the renderer has no bitmap. Any failure, checked
     * or not, leaves through rethrow unwrapped.
     */
    public final void shareImage() {
        try {
            Uri uriForFile;
            new Thread(new TrackingTask("Global", "ToolBar", "Share", null, 3)).start();
            Bitmap bitmap = (Bitmap) renderer.getBitmap();
            if (bitmap != null) {
                Companion companion = App.INSTANCE;
                Intent intent = new Intent(companion.getApp(), MediaManager.MyBroadcastReceiver.class);
                PendingIntent broadcast = PendingIntent.getBroadcast(companion.getApp(), 0, intent, 167772160);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/jpg");
                // From API 30 on, the image goes into MediaStore under DCIM. Earlier versions
                // write it to the cache directory and expose it through a content URI.
                if (Build.VERSION.SDK_INT > 29) {
                    String format = dateFormat.format(new Date());
                    String fileName = format + ".jpg";
                    Context context = activity;
                    File cacheDir;
                    String absolutePath = (context == null || (cacheDir = context.getCacheDir()) == null) ? null : cacheDir.getAbsolutePath();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", fileName);
                    contentValues.put("mime_type", "image/jpg");
                    contentValues.put("relative_path", Environment.DIRECTORY_DCIM);
                    // While is_pending is 1, other apps do not see the new item. It is cleared
                    // only after the JPEG bytes are written.
                    contentValues.put("is_pending", (Integer) 1);
                    ContentResolver contentResolver = companion.getApp().getContentResolver();
                    uriForFile = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    OutputStream openOutputStream = uriForFile != null ? contentResolver.openOutputStream(uriForFile) : null;
                    if (openOutputStream != null) {
                        try (OutputStream output = openOutputStream) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                        }
                    }
                    if (openOutputStream != null) {
                        openOutputStream.flush();
                    }
                    if (openOutputStream != null) {
                        openOutputStream.close();
                    }
                    contentValues.clear();
                    contentValues.put("is_pending", (Integer) 0);
                    if (uriForFile != null) {
                        contentResolver.update(uriForFile, contentValues, null, null);
                    }
                    // A failed MediaStore insert ends the share here with NullPointerException.
                    Objects.requireNonNull(uriForFile);
                } else {
                    String format = dateFormat.format(new Date());
                    String fileName = format + ".jpg";
                    Context context = activity;
                    File cacheDir;
                    File file = new File((context == null || (cacheDir = context.getCacheDir()) == null) ? null : cacheDir.getAbsolutePath(), fileName);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // Build the content URI from the configured root that best matches the file
                    PathStrategy pathStrategy = FileProvider.a(companion.getApp(), "com.skylum.garlavia.file.provider");
                    String canonicalPath;
                    try {
                        canonicalPath = file.getCanonicalPath();
                    } catch (IOException e) {
                        throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
                    }
                    Map.Entry bestRoot = null;
                    // Picks the longest root path that prefixes the file, so a nested root wins
                    // over its parent.
                    for (Map.Entry root : (Set<Map.Entry>) pathStrategy.roots.entrySet()) {
                        String rootPath = ((File) root.getValue()).getPath();
                        if (canonicalPath.startsWith(rootPath)
                                && (bestRoot == null || rootPath.length() > ((File) bestRoot.getValue()).getPath().length())) {
                            bestRoot = root;
                        }
                    }
                    if (bestRoot == null) {
                        throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
                    }
                    String rootPath = ((File) bestRoot.getValue()).getPath();
                    // Drops the root and its separator. For root "/x/cache" and file
                    // "/x/cache/a.jpg" this leaves "a.jpg". A root ending in "/" already contains
                    // the separator.
                    String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                            : canonicalPath.substring(rootPath.length() + 1);
                    // The root name is encoded as a single segment, while "/" stays literal in the
                    // relative path so subdirectories survive.
                    String encodedPath = Uri.encode((String) bestRoot.getKey()) + "/" + Uri.encode(relativePath, "/");
                    uriForFile = new Uri.Builder().scheme("content").authority(pathStrategy.authority).encodedPath(encodedPath).build();
                }
                if (exifAttributes != null) {
                    // Write the stored EXIF attributes into the shared image
                    Objects.requireNonNull(uriForFile);
                    HashMap hashMap = exifAttributes;
                    Objects.requireNonNull(hashMap);
                    // The same descriptor is read for the existing EXIF data and later overwritten
                    // with the rewritten image.
                    ParcelFileDescriptor openFileDescriptor = App.INSTANCE.getApp().getContentResolver().openFileDescriptor(uriForFile, "rw", null);
                    Objects.requireNonNull(openFileDescriptor);
                    FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
                    ExifEditor exifEditor = new ExifEditor(fileDescriptor);
                    for (String tag : (Set<String>) hashMap.keySet()) {
                        String value = (String) hashMap.get(tag);
                        Objects.requireNonNull(tag, "tag shouldn't be null");
                        // ISOSpeedRatings is stored under its newer name, so later lookups use
                        // PhotographicSensitivity.
                        if ("ISOSpeedRatings".equals(tag)) {
                            if (ExifEditor.DEBUG) {
                                Log.d("ExifInterface", "setAttribute: Replacing TAG_ISO_SPEED_RATINGS with TAG_PHOTOGRAPHIC_SENSITIVITY.");
                            }
                            tag = "PhotographicSensitivity";
                        }
                        // Rational tags accept plain decimals, and these are rewritten as n/10000.
                        // For example "2.8" becomes "28000/10000", and digits past the fourth
                        // decimal are truncated. An unparsable value skips the whole tag.
                        if (value != null && ExifEditor.VALID_TIFF_RATIONALS_TAGS.contains(tag)) {
                            if (tag.equals("GPSTimeStamp")) {
                                Matcher matcher = ExifEditor.GPS_TIMESTAMP_PATTERN.matcher(value);
                                if (!matcher.find()) {
                                    Log.w("ExifInterface", "Invalid value for " + tag + " : " + value);
                                    continue;
                                }
                                // The three captured fields become whole rationals, e.g. groups
                                // 12, 34 and 56 give "12/1,34/1,56/1".
                                value = Integer.parseInt(matcher.group(1)) + "/1," + Integer.parseInt(matcher.group(2)) + "/1," + Integer.parseInt(matcher.group(3)) + "/1";
                            } else {
                                try {
                                    value = ((long) (Double.parseDouble(value) * 10000.0d)) + "/10000";
                                } catch (NumberFormatException e) {
                                    Log.w("ExifInterface", "Invalid value for " + tag + " : " + value);
                                    continue;
                                }
                            }
                        }
                        // A tag is written into every directory that defines it. The directory at
                        // index 4 is used only when ifd4Enabled is set.
                        for (int ifd = 0; ifd < ExifEditor.IFD_TYPES.length; ifd++) {
                            if (ifd != 4 || exifEditor.ifd4Enabled) {
                                ExifTagInfo exifTagInfo = (ExifTagInfo) ExifEditor.TAGS_BY_NAME[ifd].get(tag);
                                if (exifTagInfo != null) {
                                    // A null value removes the tag from every directory that
                                    // defines it.
                                    if (value == null) {
                                        exifEditor.attributes[ifd].remove(tag);
                                    } else {
                                        Pair guess = ExifEditor.guessDataFormat(value);
                                        int dataFormat;
                                        // The primary format is used when either guessed format
                                        // matches it. Otherwise the secondary format is used if it
                                        // matches. Failing both, only formats 1, 2 and 7 still
                                        // accept the value, which they store as raw bytes or a
                                        // string, and any other format skips this directory only.
                                        if (exifTagInfo.primaryFormat != ((Integer) guess.first).intValue()
                                                && exifTagInfo.primaryFormat != ((Integer) guess.second).intValue()) {
                                            int secondaryFormat = exifTagInfo.secondaryFormat;
                                            if (secondaryFormat != -1 && (secondaryFormat == ((Integer) guess.first).intValue()
                                                    || exifTagInfo.secondaryFormat == ((Integer) guess.second).intValue())) {
                                                dataFormat = exifTagInfo.secondaryFormat;
                                            } else {
                                                dataFormat = exifTagInfo.primaryFormat;
                                                if (dataFormat != 1 && dataFormat != 7 && dataFormat != 2) {
                                                    if (ExifEditor.DEBUG) {
                                                        String[] formatNames = ExifEditor.FORMAT_NAMES;
                                                        String secondaryName = exifTagInfo.secondaryFormat == -1 ? ""
                                                                : ", " + formatNames[exifTagInfo.secondaryFormat];
                                                        String secondGuess = "";
                                                        if (((Integer) guess.second).intValue() != -1) {
                                                            secondGuess = ", " + formatNames[((Integer) guess.second).intValue()];
                                                        }
                                                        Log.d("ExifInterface", "Given tag (" + tag + ") value didn't match with one of expected formats: "
                                                                + formatNames[exifTagInfo.primaryFormat] + secondaryName
                                                                + " (guess: " + formatNames[((Integer) guess.first).intValue()]
                                                                + secondGuess + ")");
                                                    }
                                                    continue;
                                                }
                                            }
                                        } else {
                                            dataFormat = exifTagInfo.primaryFormat;
                                        }
                                        switch (dataFormat) {
                                            case 1: {
                                                Map map = exifEditor.attributes[ifd];
                                                ExifValue exifValue;
                                                // A lone "0" or "1" is stored as the single byte 0
                                                // or 1. Any other text is stored as its ASCII bytes.
                                                if (value.length() == 1 && value.charAt(0) >= '0' && value.charAt(0) <= '1') {
                                                    exifValue = new ExifValue(1, 1, new byte[]{(byte) (value.charAt(0) - '0')});
                                                } else {
                                                    byte[] bytes = value.getBytes(ExifEditor.ASCII);
                                                    exifValue = new ExifValue(1, bytes.length, bytes);
                                                }
                                                map.put(tag, exifValue);
                                                break;
                                            }
                                            case 2:
                                            case 7:
                                                exifEditor.attributes[ifd].put(tag, ExifValue.createString(value));
                                                break;
                                            case 3: {
                                                // The -1 limit keeps trailing empty fields, so
                                                // "1,2," gives three parts and the empty one throws
                                                // NumberFormatException, ending the share. The same
                                                // holds for every list format below.
                                                String[] split = value.split(",", -1);
                                                int[] values = new int[split.length];
                                                for (int index = 0; index < split.length; index++) {
                                                    values[index] = Integer.parseInt(split[index]);
                                                }
                                                exifEditor.attributes[ifd].put(tag, ExifValue.fromUnsignedShorts(values, exifEditor.byteOrder));
                                                break;
                                            }
                                            case 4: {
                                                String[] split = value.split(",", -1);
                                                long[] values = new long[split.length];
                                                for (int index = 0; index < split.length; index++) {
                                                    values[index] = Long.parseLong(split[index]);
                                                }
                                                exifEditor.attributes[ifd].put(tag, ExifValue.fromUnsignedLongs(values, exifEditor.byteOrder));
                                                break;
                                            }
                                            case 5: {
                                                String[] split = value.split(",", -1);
                                                ExifRational[] rationals = new ExifRational[split.length];
                                                for (int index = 0; index < split.length; index++) {
                                                    String[] parts = split[index].split("/", -1);
                                                    // Both parts go through Double and are truncated to
                                                    // long, so "2.5/1" is stored as 2/1. A part without
                                                    // "/" throws ArrayIndexOutOfBoundsException.
                                                    rationals[index] = new ExifRational((long) Double.parseDouble(parts[0]), (long) Double.parseDouble(parts[1]));
                                                }
                                                exifEditor.attributes[ifd].put(tag, ExifValue.fromUnsignedRationals(rationals, exifEditor.byteOrder));
                                                break;
                                            }
                                            case 9: {
                                                String[] split = value.split(",", -1);
                                                int length = split.length;
                                                int[] values = new int[length];
                                                for (int index = 0; index < split.length; index++) {
                                                    values[index] = Integer.parseInt(split[index]);
                                                }
                                                Map map = exifEditor.attributes[ifd];
                                                ByteOrder byteOrder = exifEditor.byteOrder;
                                                // Each value takes BYTES_PER_FORMAT[9] bytes,
                                                // written in the file's own byte order.
                                                ByteBuffer buffer = ByteBuffer.wrap(new byte[ExifEditor.BYTES_PER_FORMAT[9] * length]);
                                                buffer.order(byteOrder);
                                                for (int index = 0; index < length; index++) {
                                                    buffer.putInt(values[index]);
                                                }
                                                map.put(tag, new ExifValue(9, length, buffer.array()));
                                                break;
                                            }
                                            case 10: {
                                                String[] split = value.split(",", -1);
                                                int length = split.length;
                                                ExifRational[] rationals = new ExifRational[length];
                                                for (int index = 0; index < split.length; index++) {
                                                    String[] parts = split[index].split("/", -1);
                                                    rationals[index] = new ExifRational((long) Double.parseDouble(parts[0]), (long) Double.parseDouble(parts[1]));
                                                }
                                                Map map = exifEditor.attributes[ifd];
                                                ByteOrder byteOrder = exifEditor.byteOrder;
                                                ByteBuffer buffer = ByteBuffer.wrap(new byte[ExifEditor.BYTES_PER_FORMAT[10] * length]);
                                                buffer.order(byteOrder);
                                                for (int index = 0; index < length; index++) {
                                                    ExifRational exifRational = rationals[index];
                                                    // Numerator and denominator are narrowed to int, so
                                                    // values beyond 32 bits wrap.
                                                    buffer.putInt((int) exifRational.numerator);
                                                    buffer.putInt((int) exifRational.denominator);
                                                }
                                                map.put(tag, new ExifValue(10, length, buffer.array()));
                                                break;
                                            }
                                            case 12: {
                                                String[] split = value.split(",", -1);
                                                int length = split.length;
                                                double[] values = new double[length];
                                                for (int index = 0; index < split.length; index++) {
                                                    values[index] = Double.parseDouble(split[index]);
                                                }
                                                Map map = exifEditor.attributes[ifd];
                                                ByteOrder byteOrder = exifEditor.byteOrder;
                                                ByteBuffer buffer = ByteBuffer.wrap(new byte[ExifEditor.BYTES_PER_FORMAT[12] * length]);
                                                buffer.order(byteOrder);
                                                for (int index = 0; index < length; index++) {
                                                    buffer.putDouble(values[index]);
                                                }
                                                map.put(tag, new ExifValue(12, length, buffer.array()));
                                                break;
                                            }
                                            default:
                                                if (ExifEditor.DEBUG) {
                                                    Log.d("ExifInterface", "Data format isn't one of expected formats: " + dataFormat);
                                                }
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    int fileType = exifEditor.fileType;
                    // Only the file types in this check can be rewritten, matching the JPEG, PNG
                    // and WebP message. Anything else fails before the file is touched.
                    if (!exifEditor.supportedFile || (fileType != 4 && fileType != 13 && fileType != 14)) {
                        throw new IOException("ExifInterface only supports saving attributes on JPEG, PNG, or WebP formats.");
                    }
                    if (exifEditor.fileDescriptor == null) {
                        throw new IOException("ExifInterface does not support saving attributes for the current input.");
                    }
                    int compression = exifEditor.compression;
                    // The thumbnail bytes are read now because the source content is overwritten
                    // below.
                    exifEditor.thumbnailBytes = (compression == 6 || compression == 7) ? exifEditor.readThumbnailBytes() : null;
                    // Copy the original content to a temporary file first
                    File tempFile = null;
                    FileInputStream originalIn = null;
                    FileOutputStream tempOut = null;
                    try {
                        if (exifEditor.fileDescriptor != null) {
                            tempFile = File.createTempFile("temp", "tmp");
                            // Source and destination share one descriptor, so the content is first
                            // copied to a temp file. Rewinding to 0 makes the copy start at the
                            // beginning whatever the current position is.
                            Os.lseek(exifEditor.fileDescriptor, 0L, OsConstants.SEEK_SET);
                            originalIn = new FileInputStream(exifEditor.fileDescriptor);
                            tempOut = new FileOutputStream(tempFile);
                            ExifEditor.copy(originalIn, tempOut);
                        }
                    } catch (Exception e) {
                        throw new IOException("Failed to copy original file to temp file", e);
                    } finally {
                        ExifEditor.closeQuietly(originalIn);
                        ExifEditor.closeQuietly(tempOut);
                    }
                    // Rewrite the original content with the new attributes
                    BufferedInputStream bufferedInputStream = null;
                    BufferedOutputStream bufferedOutputStream = null;
                    try {
                        FileInputStream tempIn = new FileInputStream(tempFile);
                        FileOutputStream targetOut;
                        if (exifEditor.fileDescriptor != null) {
                            // Rewinds again so the rewritten image starts at offset 0 of the same
                            // descriptor.
                            Os.lseek(exifEditor.fileDescriptor, 0L, OsConstants.SEEK_SET);
                            targetOut = new FileOutputStream(exifEditor.fileDescriptor);
                        } else {
                            targetOut = null;
                        }
                        bufferedInputStream = new BufferedInputStream(tempIn);
                        bufferedOutputStream = new BufferedOutputStream(targetOut);
                        int outputType = exifEditor.fileType;
                        if (outputType == 4) {
                            exifEditor.saveJpegAttributes(bufferedInputStream, bufferedOutputStream);
                        } else if (outputType == 13) {
                            exifEditor.savePngAttributes(bufferedInputStream, bufferedOutputStream);
                        } else if (outputType == 14) {
                            exifEditor.saveWebpAttributes(bufferedInputStream, bufferedOutputStream);
                        }
                    } catch (Exception e) {
                        throw new IOException("Failed to save new file", e);
                    } finally {
                        ExifEditor.closeQuietly(bufferedInputStream);
                        ExifEditor.closeQuietly(bufferedOutputStream);
                        // The temp copy is removed whether the rewrite succeeds or fails.
                        tempFile.delete();
                    }
                    exifEditor.thumbnailBytes = null;
                }
                intent2.putExtra("android.intent.extra.STREAM", uriForFile);
                intent2.addFlags(1);
                // The chooser opens only when some app can handle the send and an activity is
                // attached. The broadcast intent sender is notified of the chosen target.
                if (intent2.resolveActivity(App.INSTANCE.getApp().getPackageManager()) != null) {
                    Context context = activity;
                    if (context != null) {
                        context.startActivity(Intent.createChooser(intent2, "Share image", broadcast.getIntentSender()));
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Wraps native output in a new ARGB_8888 bitmap. The image array must hold at least width *
     * height ints, or copyPixelsFromBuffer throws. Processing is marked finished only after the
     * result is set.
     */
    public final void onProcessResult(NativeImageData result) {
        DebugConfig.log("onProcessResult");
        Bitmap createBitmap = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
        int[] image = result.getImage();
        IntBuffer wrap = IntBuffer.wrap(image);
        createBitmap.copyPixelsFromBuffer(wrap);
        setResultBitmap(createBitmap);
        MiplInterface.INSTANCE.setProcessing(false);
    }

    /**
     * Ignored entirely, value included, until a preview bitmap exists. Once modified is true, it
     * stays true.
     */
    public final void setScale(float value) {
        if (previewBitmap != null) {
            modified = modified || scale != value;
            scale = value;
            new RenderTask(renderer).apply(Adjustment.SCALE);
        }
    }

    public final void setContrast(float value) {
        if (previewBitmap != null) {
            modified = modified || contrast != value;
            contrast = value;
            new RenderTask(renderer).apply(Adjustment.CONTRAST);
        }
    }

    /**
     * The value is always stored. With suppressPreview set, nothing renders. Otherwise the
     * adjustment is debounced by 100 ms the same way as the preview.
     */
    public final void setExposure(float value) {
        exposure = value;
        if (suppressPreview) {
            return;
        }
        Handler removeHandler = handler;
        if (removeHandler != null) {
            removeHandler.removeCallbacks(adjustTask);
        }
        Handler postHandler = handler;
        if (postHandler != null) {
            postHandler.postDelayed(adjustTask, 100L);
        }
    }

    /**
     * With suppressPreview set, the value is only stored and reaches the effect on the next
     * applyAdjustments.
     */
    public final void setHighlights(float value) {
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
            new RenderTask(renderer).apply(Adjustment.SATURATION);
        }
    }

    public final void setShadows(float value) {
        shadows = value;
        if (suppressPreview) {
            return;
        }
        applyAdjustments("setShadows");
    }

    /**
     * Keeps the field and the renderer pointing at the same bitmap, which shareImage later reads
     * back from the renderer.
     */
    public final void setResultBitmap(Bitmap value) {
        resultBitmap = value;
        renderer.setBitmap(value);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original exception is thrown as-is
        // and the return type only satisfies the compiler.
        throw (T) thrown;
    }
}
