/*
 * Drives the image library loaded from native-lib. Each operation (image setup, effect
 * configuration, or parameters plus a processing run) is packed into an EffectConfig and passed to
 * startCommandThread, which starts a DrawTask thread for it. processNextCommand takes commands
 * from commandQueue one at a time, guarded by commandRunning, and runs the matching native calls.
 * It then posts lastConfigured on resultSubject and recurses to the next command, posting
 * idleSignal once the queue is empty. A setup command hands the image to native setup and replaces
 * ImageEditor's result and display bitmaps, while busyState tracks whether a command is in
 * progress.
 */
package com.garlavia.utils

import android.app.ActivityManager
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.os.HandlerThread
import androidx.databinding.ObservableField
import com.garlavia.App
import i.MixedTaskHolder
import results.ResultHolder
import app.editor.ImageEditor
import effects.EffectConfig
import events.Signal
import debug.DebugConfig
import drawing.DrawTask
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.sqrt

class MiplInterface {

    companion object {
        @JvmField
        var instance = MiplInterface()

        /** The same instance, under the name ImageEditor reads. */
        @JvmField
        val INSTANCE = instance

        /**
         * Runs when the companion is first used. A failed load is only logged, so the class still
         * initializes, but calls to the external functions then throw UnsatisfiedLinkError.
         */
        init {
            try {
                System.loadLibrary("native-lib")
            } catch (e: Throwable) {
                DebugConfig.log("failed load native-lib")
            }
        }
    }

    /**
     * True only around the native process() call in processNextCommand, and reset to false if that
     * call throws.
     */
    @JvmField
    @Volatile
    var processing = false

    /**
     * Set while processNextCommand runs a command; a call that finds it true leaves the head
     * command queued and returns.
     */
    @Volatile
    var commandRunning = false

    /**
     * Total device memory in whole MB, written by MainActivity.onCreate; it is 0 until then.
     */
    var totalMemoryMb: Long = 0

    /**
     * Observable busy flag written through setProcessing: true when a command starts, false when
     * it ends.
     */
    @JvmField
    var busyState = ObservableField(false)

    /**
     * Name of the last configured effect. It is posted on resultSubject after every command, setup
     * and parameter commands included, and is empty until the first configure.
     */
    var lastConfigured = ""

    var resultSubject = Signal<String>()

    @JvmField
    var resultHolder = ResultHolder(resultSubject)

    /**
     * Posts true whenever processNextCommand finds the queue empty, which is also how every
     * recursive drain ends.
     */
    @JvmField
    var idleSignal = Signal<Boolean>()

    var commandQueue = CopyOnWriteArrayList<EffectConfig>()

    init {
        val handlerThread = HandlerThread("MIIPLProcessor")
        handlerThread.start()
    }

    external fun setup(rgba: IntArray, width: Int, height: Int)

    external fun process(rgba: IntArray, width: Int, height: Int): NativeImageData

    external fun addStringParameter(key: String, value: String)

    external fun addImageParameter(key: String, imageData: IntArray, width: Int, height: Int)

    external fun configure(effect: String)

    external fun addFileParameter(key: String, data: ByteArray, size: Int, filename: String)

    external fun addNumericParameter(name: String, value: Float, min: Float, max: Float)

    external fun extractAssets(assetManager: AssetManager, dir: String?)

    external fun isPossibleToConfigure(effect: String): Boolean

    /**
     * Both process overloads are native. This no-argument one runs under this instance's monitor,
     * the same lock that resumeProcessing takes.
     */
    @Synchronized
    external fun process(): NativeImageData?

    fun getTotalMemoryBytes(): Long {
        val memoryInfo = ActivityManager.MemoryInfo()
        val activityManager = App.contextHolder.appContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo.totalMem
    }

    fun toNativeImageData(original: Bitmap, scale: Boolean): NativeImageData {

        var bitmap = original

        // With scale false the caller's bitmap is read as it is; with true a scaled or copied
        // bitmap is read instead.
        if (scale) {
            bitmap = scaleBitmap(bitmap)
        }

        val nativeImageData = NativeImageData()

        nativeImageData.height = bitmap.height
        nativeImageData.width = bitmap.width

        // Holds one color int per pixel in row-major order. getPixels uses a stride equal to the
        // width, so row y starts at index y * width; a 4000 x 3000 bitmap gives 12,000,000 ints.
        val data = IntArray(nativeImageData.width * nativeImageData.height)

        bitmap.getPixels(
            data,
            0,
            nativeImageData.width,
            0,
            0,
            nativeImageData.width,
            nativeImageData.height
        )
        nativeImageData.image = data

        return nativeImageData
    }

    fun scaleBitmap(original: Bitmap): Bitmap {

        var bitmap = original

        val imagePixels = bitmap.width * bitmap.height

        var factor = 1.0

        // Pixel budget derived from the total device memory in MB
        val maxPixelCount = ((totalMemoryMb / 2) * 4600 - 1411000)

        if (imagePixels > maxPixelCount) {

            // Example: totalMemoryMb 4000 gives a budget of 2000 * 4600 - 1411000 = 7,789,000
            // pixels. A 4000 x 3000 image (12,000,000 pixels) gets factor sqrt(7789000 / 12000000)
            // ≈ 0.8057 and becomes 3222 x 2416, an area near the budget.
            factor = sqrt(maxPixelCount.toDouble() / (imagePixels).toDouble())

        }

        // factor stays 1.0 when the image fits. When totalMemoryMb is below 614 (0 included) the
        // budget is negative, sqrt returns NaN and this test is also false. In both cases the else
        // branch returns a mutable copy in the same config.
        if (factor < 1.0) {
            bitmap = Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * factor).toInt(),
                (bitmap.height * factor).toInt(),
                true
            )
        } else {
            bitmap = bitmap.copy(bitmap.config!!, true)
        }

        return bitmap
    }

    fun setupImage(pixels: Bitmap, r: Runnable) {
        // The native side gets a scaled copy, while config.pixels keeps the caller's unscaled
        // bitmap, which processNextCommand later sets as ImageEditor's result bitmap.
        val prepared = toNativeImageData(pixels, true)
        val config = EffectConfig("setup")
        config.isSetup = true
        config.imageData = prepared
        config.callback = MixedTaskHolder(r, 1)
        config.pixels = pixels
        startCommandThread(config)
    }

    fun enqueueConfigure(name: String) {
        val config = EffectConfig(name)
        config.isConfigure = true
        startCommandThread(config)
    }

    fun startCommandThread(config: EffectConfig) {
        val t = Thread(DrawTask(config, this, 6))
        t.start()
    }

    fun hasPendingCommands(): Boolean {
        return !commandQueue.isEmpty()
    }

    fun processNextCommand() {
        DebugConfig.log("moveToNextMiplCommand ${hasPendingCommands()}")
        if (hasPendingCommands()) {
            val command = commandQueue[0]
            DebugConfig.log("try to move to $command, $commandRunning")
            // While another command runs, the head stays in the queue; it is removed only when a
            // call takes it, so the running command's own recursive call picks it up afterwards.
            if (command != null && !commandRunning) {
                commandQueue.removeAt(0)
                commandRunning = true
                setProcessing(true)
                DebugConfig.log("Start command processing $command")
                var result: NativeImageData? = null
                if (command.isSetup) {
                    DebugConfig.log("start setup")
                    val image = command.imageData!!
                    setup(image.image, image.width, image.height)

                    // After native setup, the engine is asked whether the sky replacement effect
                    // can be configured, and the answer is stored in ImageEditor.skyDetected.
                    val isSkyPresent = isPossibleToConfigure("MIPLSkyReplacementEffect")
                    val pixels = command.pixels!!
                    DebugConfig.log("onImageBacked skyPresent $isSkyPresent")
                    // The old display bitmap is recycled only when it is non-null and a different
                    // object from the incoming one. displayBitmap then becomes a mutable ARGB_8888
                    // copy, and the preview is cleared.
                    if (ImageEditor.displayBitmap != pixels && ImageEditor.displayBitmap != null) {
                        ImageEditor.displayBitmap?.recycle()
                    }
                    ImageEditor.INSTANCE.setResultBitmap(pixels)
                    ImageEditor.skyDetected = isSkyPresent
                    ImageEditor.displayBitmap = pixels.copy(Bitmap.Config.ARGB_8888, true)
                    ImageEditor.previewBitmap = null
                    // The setup callback always receives null, not a processed image.
                    command.callback?.handleResult(null)
                    DebugConfig.log("end setup")
                } else if (command.isConfigure) {
                    DebugConfig.log("start configure ${command.name}")
                    val name = command.name
                    configure(name)
                    // Only configure commands change lastConfigured.
                    lastConfigured = name
                    DebugConfig.log("end configure ${command.name}")
                } else {
                    // Other commands add their string, image, numeric and file parameters in that
                    // order, each only when present, and then run one native process.
                    val stringParam = command.parameter
                    if (stringParam != null) {
                        addStringParameter(stringParam.first, stringParam.second)
                    }
                    val imageParam = command.imageParam
                    if (imageParam != null) {
                        // Image parameters are passed at full size, without scaling.
                        val data = toNativeImageData(imageParam.second, false)
                        addImageParameter(
                            imageParam.first,
                            data.image,
                            data.width,
                            data.height
                        )
                    }
                    val numericParam = command.params
                    if (numericParam != null) {
                        for (param in numericParam) {
                            addNumericParameter(param.name, param.value, param.min, param.max)
                        }
                    }

                    val fileParam = command.resource
                    if (fileParam != null) {
                        val data = fileParam.first
                        // Every file parameter goes under the LUT mapping key; fileParam.second only
                        // supplies the filename.
                        addFileParameter("MIPLLUTMappingEffectFile", data, data.size, fileParam.second)
                    }

                    // processing is reset both on success and on any Throwable. A failed call
                    // leaves result null, so the callback is skipped.
                    try {
                        DebugConfig.log("miplProcessing $processing")
                        processing = true
                        result = process()
                        processing = false
                    } catch (ex: Throwable) {
                        processing = false
                        ex.printStackTrace()
                    }
                    setProcessing(false)
                    if (result != null)
                        command.callback?.handleResult(result)
                }
                // Runs for every command type, so a setup command posts whatever effect was
                // configured before it.
                resultSubject.post(lastConfigured)
                setProcessing(false)
                // commandRunning is cleared before the recursive call; otherwise that call would
                // leave the next command queued. Example: with A and B queued, A runs, the
                // recursive call runs B, and the next call finds the queue empty and posts
                // idleSignal.
                commandRunning = false
                DebugConfig.log("End command processing $command")
                // start next after current is done
                processNextCommand()
            }
        } else {
            idleSignal.post(true)
        }
    }

    /**
     * True while the array form of process makes a filter preview (c_2 case 24).
     */
    @Volatile
    var applyingPreview = false

    /**
     * Judgements that gate effects; nothing sets sfBaseJudegment, so it stays null and the effects
     * of DeferredTask run.
     */
    val state = EngineState()

    class EngineState {
        @Volatile
        var sfBaseJudegment: Boolean? = null
    }

    /**
     * Queues the effect like any other command.
     */
    fun applyEffect(config: EffectConfig) {
        startCommandThread(config)
    }

    /**
     * Commands are waiting in the queue (while filter previews are being made).
     */
    fun isPaused(): Boolean {
        return hasPendingCommands()
    }

    /**
     * Lets the waiting commands run, on a thread of their own (one command thread at a time, as
     * DrawTask runs them); idleSignal posts when they are done.
     */
    fun resumeProcessing() {
        Thread { synchronized(this) { processNextCommand() } }.start()
    }

    /**
     * Sets only busyState; the parameter shadows the processing field, which is left unchanged.
     */
    fun setProcessing(processing: Boolean) {
        busyState.set(processing)
    }
}
