/*
 * Runs one of a fixed set of background jobs, picked by the integer id each DeferredTask carries,
 * so one Runnable type can be handed to executors, threads and handlers. The jobs cover flushing
 * and persisting app events, loading settings and rules, logging purchases, restoring a session,
 * loading prediction models, notifying listeners, sending a hardware report to several analytics
 * backends, building two photo effects from editor state, and checking paywalls and purchaser
 * info. The companion holds one shared instance per id. Some jobs hand off to others: 11 submits
 * 13, and 22 and 23 trigger each other until the editor is ready.
 */
package app.tasks

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.view.WindowManager
import com.selnodex.Selnodex
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.garlavia.App
import com.garlavia.utils.MiplInterface
import app.util.AppUtils
import app.editor.EditModeState
import app.editor.HardwareRequest
import app.editor.ImageEditor
import app.editor.PurchaserCallbacks
import app.tracking.TrackingTask
import analytics.AnalyticsSession
import analytics.TrackingManager
import billing.BillingBridge
import billing.PurchaseLogger
import debug.DebugConfig
import app.effects.EffectOptions
import effects.EffectConfig
import effects.EffectParam
import eventrules.EventRules
import housekeeping.CacheCleaner
import memory.MemoryMonitor
import paywall.PaywallCallbacks
import platform.DeviceIdentifiers
import platform.FeatureFlags
import platform.FeatureGate
import platform.FeatureKind
import platform.ListenerRegistry
import platform.SettingsManager
import platform.StateListener
import prediction.ModelInfo
import prediction.PredictionEngine
import prediction.PredictionType
import sdkstate.SettingsState
import session.ActivityTracker
import session.SavedSession
import session.SourceApp
import suggestions.EventSuggestions
import java.io.InputStream
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

/**
 * The id is the only state an instance holds, and run reads nothing else from it. Any id outside
 * 0–24 falls through to the filters-tracking branch.
 */
class DeferredTask(@JvmField val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> SdkInitializer.init()
            1 -> {
                // The last tracked date is cleared first. Then the current timer callback runs,
                // and the queue is flushed with the TIMER reason.
                AppEventQueue.lastTimerTrackedDate = null
                EventTimer.current.onTimer()
                AppEventQueue.flush(EventType.TIMER)
            }
            2 -> {
                val pending = AppEventQueue.buffer
                // The AppEventsStore class lock is held across restore, merge and write, so no
                // other holder of that lock reads or writes the stored events in between.
                synchronized(AppEventsStore::class.java) {
                    val persisted = EventStorage.restore()
                    for (pair in pending.c() as Set<TokenAppPair>) {
                        val batch = checkNotNull(synchronized(pending) { pending.a.get(pair) as EventBatch? })
                        // Each batch's list is swapped for a fresh one under the batch's own lock.
                        // Events appended concurrently land in the new list, and only the detached
                        // list is merged into the persisted store.
                        val events = synchronized(batch) {
                            val current = batch.events
                            batch.events = ArrayList()
                            current
                        }
                        persisted.addEvents(pair, events)
                    }
                    EventStorage.persistToDisk(persisted)
                }
                // The pending buffer is replaced with a new object only after the disk write has
                // finished.
                AppEventQueue.buffer = com.bumptech.glide.load.data.i_2(1)
            }
            3 -> {
                // A set collapses duplicate app ids across token pairs, so settings are fetched
                // once per app id. For example, pairs (t1, A), (t2, A) and (t1, B) give two
                // fetches, for A and B.
                val keys = HashSet<String>()
                for (key in AppEventQueue.buffer.c() as Set<TokenAppPair>) {
                    keys.add(key.appId)
                }
                for (key in keys) {
                    SettingsManager.fetchSettings(key, true)
                }
            }
            4 -> {
                val context = FacebookSdk.getApplicationContext()
                val required = DeviceIdentifiers.load(context)
                // When the stored identifiers say the user opted out, the job ends here and
                // settingsApplied is left unchanged.
                if (required != null && required.optedOut) {
                    return
                }
                val settings = SettingsManager.fetchSettings(FacebookSdk.getApplicationId(), false)
                if (settings != null) {
                    val rulesJson = settings.eventRulesJson
                    if (rulesJson != null) {
                        try {
                            // Old rules are cleared before parsing. If the JSON is malformed, the
                            // exception is swallowed and the rule set holds only what load added
                            // before the failure.
                            EventRules.rules.clear()
                            EventRules.load(JSONObject(rulesJson))
                        } catch (e: JSONException) {
                        }
                    }
                }
                // This is set whether or not settings or rules were found, as long as the opt-out
                // check passed.
                SettingsState.settingsApplied = true
            }
            5 -> {
                val context = FacebookSdk.getApplicationContext()
                // In-app purchases are logged first with false, then subscriptions with true. Each
                // list is filtered before it is logged.
                val batch = BillingBridge.filterPurchases(BillingBridge.getPurchases(context, PurchaseLogger.billingService, "inapp"))
                PurchaseLogger.logPurchases(context, batch, false)
                PurchaseLogger.logPurchases(context, BillingBridge.filterPurchases(BillingBridge.getPurchases(context, PurchaseLogger.billingService, "subs")), true)
            }
            6 -> {
                val context = FacebookSdk.getApplicationContext()
                val gateway = BillingBridge
                var purchases = gateway.filterPurchases(gateway.getPurchases(context, PurchaseLogger.billingService, "inapp"))
                // When the filtered current purchases are empty, the list is rebuilt from purchase
                // history. It stays empty unless a service handle exists and the billing stub
                // class, found by reflection, has getPurchaseHistory.
                if (purchases.isEmpty()) {
                    val handle = PurchaseLogger.billingService
                    purchases = ArrayList()
                    if (handle != null) {
                        val stub = gateway.loadClass(context, "com.android.vending.billing.IInAppBillingService")
                        if (stub != null && gateway.findMethod(stub, "getPurchaseHistory") != null) {
                            val recentLimit = ArrayList<String>()
                            // If in-app billing is not supported, recentLimit stays empty and an
                            // empty filtered list is logged.
                            if (gateway.isBillingSupported(context, handle, "inapp")) {
                                var token: String? = null
                                var count = 0
                                var expired = false
                                // Each pass fetches one page and passes the previous continuation
                                // token, which is null for the first page.
                                while (true) {
                                    val result = gateway.invokeMethod(context, "com.android.vending.billing.IInAppBillingService", "getPurchaseHistory", handle,
                                        arrayOf<Any?>(6, BillingBridge.packageName, "inapp", token, Bundle()))
                                    var nextToken: String? = null
                                    if (result != null) {
                                        // Times are compared in whole seconds. For example, a
                                        // purchaseTime of 1,000,000,000 ms is 1,000,000 s. At now
                                        // = 1,001,000 s the difference is 1000, within 1200, so
                                        // the item is kept; at 1,001,500 s the item is marked
                                        // expired and the page stops.
                                        val nowSeconds = System.currentTimeMillis() / 1000L
                                        val bundle = result as Bundle
                                        if (bundle.getInt("RESPONSE_CODE") == 0) {
                                            val list = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
                                            if (list != null) {
                                                for (item in list) {
                                                    try {
                                                        // Entries that fail to parse are skipped; they are
                                                        // neither counted nor treated as expired.
                                                        val entry = JSONObject(item)
                                                        // Only purchases from the last 20 minutes are collected.
                                                        if (nowSeconds - entry.getLong("purchaseTime") / 1000L <= 1200L) {
                                                            recentLimit.add(item)
                                                            count++
                                                        } else {
                                                            expired = true
                                                            break
                                                        }
                                                    } catch (_: JSONException) {}
                                                }
                                                // The token is read only when the data list is
                                                // present. A missing list or a non-zero response
                                                // code leaves nextToken null, which ends the loop.
                                                nextToken = bundle.getString("INAPP_CONTINUATION_TOKEN")
                                            }
                                        }
                                    }
                                    // The 30-item cap is checked only after a whole page, so one
                                    // page can push the count past 30. An expired entry stops
                                    // paging at once, and entries after it are never examined.
                                    if (count >= 30 || nextToken == null || expired) {
                                        break
                                    }
                                    token = nextToken
                                }
                            }
                            purchases = BillingBridge.filterPurchases(recentLimit)
                        }
                    }
                }
                PurchaseLogger.logPurchases(context, purchases, false)
            }
            // Ids 7 and 8 run the same cache clear.
            7 -> CacheCleaner.clear()
            8 -> CacheCleaner.clear()
            9 -> {
                // A session is restored only when none is in memory. It is rebuilt only if the
                // start time, end time and id were all stored; otherwise currentSession is set to
                // null.
                if (ActivityTracker.currentSession == null) {
                    val prefs = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                    var restored: SavedSession? = null
                    val start = prefs.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
                    val end = prefs.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
                    val id = prefs.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                    if (start != 0L && end != 0L && id != null) {
                        val info = SavedSession(start, end)
                        info.interruptionCount = prefs.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                        var source: SourceApp? = null
                        // Source-app info is attached only if a calling package was stored. The
                        // applink flag defaults to false.
                        val sourcePrefs = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                        if (sourcePrefs.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            val pkg = sourcePrefs.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null)
                            val applink = sourcePrefs.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)
                            source = SourceApp(pkg, applink)
                        }
                        info.sourceApp = source
                        info.restoredAt = System.currentTimeMillis()
                        info.sessionId = UUID.fromString(id)
                        restored = info
                    }
                    ActivityTracker.currentSession = restored
                }
            }
            // Every exception in this branch is swallowed, so a failure partway through skips
            // onModelsLoaded without any signal.
            10 -> try {
                val store = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.MODEL_STORE", Context.MODE_PRIVATE)
                val cached = store.getString("models", null)
                // A missing or empty cached string gives an empty object, and an empty object
                // forces a fetch below.
                var payload = if (cached != null && cached.length != 0) JSONObject(cached) else JSONObject()
                val timestamp = store.getLong("model_request_timestamp", 0L)
                // The cache is reused only if four things hold: the ModelRequest feature is
                // enabled, the payload is non-empty, a timestamp was stored, and it is under 72
                // hours old (259,200,000 ms). For example, a timestamp 80 hours old triggers a
                // fresh fetch.
                if (FeatureGate.isEnabled(FeatureKind.ModelRequest) && payload.length() != 0 && timestamp != 0L && System.currentTimeMillis() - timestamp < 72L * 3600 * 1000) {
                    // keep cached payload
                } else {
                    val fetched = PredictionEngine.fetchModels()
                    if (fetched == null) {
                        // A failed fetch leaves the stored cache untouched and returns without
                        // registering models or calling onModelsLoaded.
                        return
                    } else {
                        payload = fetched
                        // The fetched payload and the current time are saved together, so the next
                        // run can apply the 72-hour rule.
                        store.edit()
                            .putString("models", payload.toString())
                            .putLong("model_request_timestamp", System.currentTimeMillis())
                            .apply()
                    }
                }
                val keys = payload.keys()
                // Entries that parse to null are skipped. A JSONException stops the loop but keeps
                // the models registered so far, and onModelsLoaded still runs.
                try {
                    while (keys.hasNext()) {
                        val parsedModel = ModelInfo.parse(payload.getJSONObject(keys.next())) ?: continue
                        PredictionEngine.models.put(parsedModel.key, parsedModel)
                    }
                } catch (_: JSONException) {}
                PredictionEngine.onModelsLoaded()
            } catch (e: Exception) {
            }
            11 -> synchronized(EventSuggestions::class.java) {
                // The class lock covers only the submission. The prediction setup itself runs
                // later on the SDK executor, outside this lock.
                FacebookSdk.getExecutor().execute(SETUP_PREDICTION_ACTIVITY)
            }
            12 -> {
                com.bumptech.glide.e_2.a = true
                // The second flag takes the FBSDKFeatureIntegritySample value for the current app
                // id and defaults to false.
                com.bumptech.glide.e_2.b = FeatureFlags.getBoolean("FBSDKFeatureIntegritySample",
                        FacebookSdk.getApplicationId(), false)
            }
            13 -> {
                val started = EventSuggestions.initialized
                // The initialized flag makes the setup run only once. It is set before any work,
                // so later runs return at once even if this attempt threw, found no rules or found
                // no model file; exceptions are swallowed.
                if (!started.get()) {
                    started.set(true)
                    try {
                        val s = SettingsManager.fetchSettings(FacebookSdk.getApplicationId(), false)
                        if (s != null) {
                            val filters = s.predictionRulesJson
                            if (filters != null) {
                                EventSuggestions.loadRules(filters)
                                // Feature extraction starts only if at least one rule list is
                                // non-empty and the MTML app-event model has a rule file.
                                if (!EventSuggestions.primaryRules.isEmpty() || !EventSuggestions.secondaryRules.isEmpty()) {
                                    val type = PredictionType.MTML_APP_EVENT_PREDICTION
                                    val model = PredictionEngine.models.get(type.modelKey()) as ModelInfo?
                                    val file = model?.ruleFile
                                    if (file != null) {
                                        features.FeatureExtractor.initialize(file)
                                        val activityRef = ActivityTracker.currentActivityRef
                                        // If the referenced activity is gone or none is tracked,
                                        // extraction is still initialized but no activity is
                                        // tracked yet.
                                        val activity = activityRef?.get() as Activity?
                                        if (activity != null) {
                                            EventSuggestions.trackActivity(activity)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            14 -> try {
                // Each listener is told the state changed to true. The finally block clears the
                // dispatching flag even if a listener throws, so the flag does not stay set.
                for (listener in ListenerRegistry.listeners) {
                    (listener as StateListener).onChanged(true)
                }
            } finally {
                ListenerRegistry.dispatching.set(false)
            }
            15 -> try {
                val service = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)
                        as ActivityManager
                // Any failure here is swallowed, including a missing or unexpected activity
                // service.
                MemoryMonitor.check(service)
            } catch (e: Exception) {
            }
            16 -> {
                // Intentionally does nothing.
            }
            17 -> {
                // Every value is stored as a string. The same map feeds the Firebase bundle, the
                // AppsFlyer params and the queued HardwareRequest, so all three get the same keys.
                val map = HashMap<String, String?>()
                map["OsVersion"] = "Android"
                map["DeviceModel"] = Build.MODEL
                map["UID"] = AnalyticsSession.userId("trackHardwareInternal")
                map["Manufacturer"] = Build.MANUFACTURER
                var processors = ""
                try {
                    val streamBuffer = ByteArray(1024)
                    var output = ""
                    var bytes: Int
                    // cpuinfo is read by running cat and collecting its output in 1024-byte
                    // chunks. Each chunk is decoded as UTF-8 and appended.
                    val stream: InputStream = ProcessBuilder("/system/bin/cat", "/proc/cpuinfo").start().inputStream
                    while (stream.read(streamBuffer).also { bytes = it } != -1) {
                        output += String(streamBuffer, 0, bytes, Charsets.UTF_8)
                    }
                    stream.close()
                    var found = false
                    // The first line containing "model name" (case-sensitive) supplies the value,
                    // taken as the second tab-separated field. If no line matches, Processors
                    // stays an empty string.
                    for (piece in output.split("\n")) {
                        if (piece.contains("model name", false)) {
                            processors = piece.split("\t")[1]
                            found = true
                            break
                        }
                    }
                    // The full output is logged only when debug is on and no model line was found.
                    if (!found && DebugConfig.isDebug) {
                        Log.d("AnalyticsManager", "CPU_info $output")
                    }
                } catch (e: Exception) {
                    // A read failure only prints the stack trace; the event is still built and
                    // sent.
                    e.printStackTrace()
                }
                map["Processors"] = processors
                map["RAM"] = MiplInterface.instance.getTotalMemoryBytes().toString()
                val point = Point()
                (App.contextHolder.appContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay.getSize(point)
                // The resolution is formatted as width x height, for example 1080x2340.
                map["CurrentResolution"] = "${point.x}x${point.y}"
                map["Bundle_id"] = "136"
                AnalyticsSession.photoId?.let { map["Photo_id"] = it }

                val firebaseBundle = Bundle()
                val params = HashMap<String, Any>()
                // Each key goes into both the Firebase bundle and the params map passed to
                // AppsFlyer.
                for (key: String in map.keys) {
                    firebaseBundle.putString(key, map[key])
                    params[key] = map[key]!!
                }

                val context = App.contextHolder
                FirebaseAnalytics.getInstance(context.appContext())
                    .logEvent("garlavia_hardware_event", firebaseBundle)
                AppsFlyerLib.getInstance().logEvent(context.appContext(), "garlavia_hardware_event", params)
                AppUtils.sharedRequestQueue(context.appContext()).add(HardwareRequest(map))
                // The flag is written once all three sends have been issued, not once they
                // complete.
                TrackingManager.preferences.edit().putBoolean("HARDWARE_ANALYTICS_LOGGED", true).apply()
            }
            18 -> {
                // loaded is set before the sfBaseJudegment check, so it is true even when the
                // effect is skipped.
                ImageEditor.loaded = true
                if (MiplInterface.instance.state.sfBaseJudegment == true) {
                    return
                }

                val effect = EffectConfig("MIPLSkyReplacementEffect")
                val params = ArrayList<EffectParam>()
                effect.params = params

                // Editor values act as fractions mapped onto each parameter's range. Signed ranges
                // use -100 + 200 × v, so v = 0.5 gives 0 and v = 0.25 gives -50. Unsigned ranges
                // scale by the range maximum, so close gaps at 0.5 gives 20.
                val verticalValue = -100.0f + 200.0f * ImageEditor.skyVertical.toFloat()
                val horizontalValue = -100.0f + 200.0f * ImageEditor.skyHorizontal.toFloat()
                val horizonValue = -100.0f + 200.0f * ImageEditor.skyHorizon.toFloat()
                // Flip becomes 1 when set and 0 otherwise, matching its 0–1 range.
                val flipValue = if (ImageEditor.skyFlip) 1.0f else 0.0f
                params.add(EffectParam("MIPLSkyReplacementVerticalPosition", -100.0f, 100.0f, verticalValue))
                params.add(EffectParam("MIPLSkyReplacementHorizontalPosition", -100.0f, 100.0f, horizontalValue))
                params.add(EffectParam("MIPLSkyReplacementHorizonPosition", -100.0f, 100.0f, horizonValue))
                params.add(EffectParam("MIPLSkyReplacementFlip", 0.0f, 1.0f, flipValue))
                params.add(EffectParam("MIPLSkyReplacementGlobal", 0.0f, 100.0f, ImageEditor.skyGlobal.toFloat() * 100.0f))
                params.add(EffectParam("MIPLSkyReplacementCloseGaps", 0.0f, 40.0f, ImageEditor.skyCloseGaps.toFloat() * 40.0f))
                params.add(EffectParam("MIPLSkyReplacementFixDetails", 0.0f, 100.0f, ImageEditor.skyFixDetails.toFloat() * 100.0f))
                params.add(EffectParam("MIPLSkyReplacementRelightStrength", 0.0f, 100.0f, ImageEditor.skyRelight.toFloat() * 100.0f))
                params.add(EffectParam("MIPLSkyReplacementReflectionAmount", 0.0f, 100.0f, ImageEditor.skyReflection.toFloat() * 100.0f))
                params.add(EffectParam("MIPLSkyReplacementWaterBlur", 0.0f, 100.0f, ImageEditor.skyWaterBlur.toFloat() * 100.0f))
                params.add(EffectParam("MIPLSkyReplacementDefocus", 0.0f, 100.0f, ImageEditor.skyDefocus.toFloat() * 100.0f))
                params.add(EffectParam("MIPLSkyReplacementHaze", -100.0f, 100.0f, -100.0f + 200.0f * ImageEditor.skyHaze.toFloat()))
                params.add(EffectParam("MIPLSkyReplacementWarmth", -100.0f, 100.0f, -100.0f + 200.0f * ImageEditor.skyWarmth.toFloat()))
                params.add(EffectParam("MIPLSkyReplacementBrightness", -100.0f, 100.0f, -100.0f + 200.0f * ImageEditor.skyBrightness.toFloat()))
                effect.options = EffectOptions(0x5)
                // params was attached to the effect before it was filled, so every entry added
                // above reaches applyEffect through effect.params.
                MiplInterface.instance.applyEffect(effect)
            }
            19 -> {
                ImageEditor.loaded = true
                // This branch also marks the image modified, before the same early return as the
                // sky effect.
                ImageEditor.modified = true
                if (MiplInterface.instance.state.sfBaseJudegment == true) {
                    return
                }

                val effect = EffectConfig("MIPLAccentEffect")
                val params = ArrayList<EffectParam>()
                effect.params = params
                // An accent amount of 0.4 becomes 40 on the 0–100 scale.
                params.add(EffectParam("MIPLAccentAmount", 0.0f, 100.0f, 100.0f * ImageEditor.accentAmount))
                effect.options = EffectOptions(0x0)
                MiplInterface.instance.applyEffect(effect)
            }
            20 -> ImageEditor.INSTANCE.schedulePreview()
            21 -> Selnodex.getPaywalls(true, PaywallCallbacks.paywallsLoaded)
            22 -> {
                // While the editor is not ready, this reposts START_PAYMENT_CHECK on the main
                // looper after 100 ms. That task starts a new thread that runs this one again, so
                // the check repeats about every 100 ms, with no attempt limit, until isReady is
                // true.
                if (!EditModeState.isReady) {
                    if (DebugConfig.isDebug) {
                        Log.d("PaymentManager", "Delay check payment status")
                    }
                    Handler(Looper.getMainLooper()).postDelayed(START_PAYMENT_CHECK, 100L)
                } else {
                    if (DebugConfig.isDebug) {
                        Log.d("PaymentManager", "checkPaymentStatus")
                    }
                    Selnodex.getPurchaserInfo(true, PurchaserCallbacks.purchaserInfoLoaded)
                }
            }
            // CHECK_PAYMENT_STATUS runs on its own thread, so the readiness check and the
            // purchaser request happen off the main looper, where the retry is posted.
            23 -> Thread(CHECK_PAYMENT_STATUS).start()
            // Id 24 and the default branch each start a TrackingTask thread for the Global
            // category and differ only in the event names. Any other id, such as 25, reaches the
            // default.
            24 -> Thread(TrackingTask("Global", "Enhance", "Enhance", null, 3)).start()
            else -> Thread(TrackingTask("Global", "Filters", "Amount", null, 3)).start()
        }
    }

    /**
     * There is one shared instance per id. Since an instance carries only its id, the same object
     * can be posted or run any number of times.
     */
    companion object {
        @JvmField val INIT_DEFAULTS = DeferredTask(0)
        @JvmField val FLUSH_TIMER_EVENTS = DeferredTask(1)
        @JvmField val PERSIST_APP_EVENTS = DeferredTask(2)
        @JvmField val REFRESH_APP_SETTINGS = DeferredTask(3)
        @JvmField val FETCH_APP_SETTINGS = DeferredTask(4)
        @JvmField val QUERY_IN_APP_PURCHASES = DeferredTask(5)
        @JvmField val RESTORE_PURCHASE_HISTORY = DeferredTask(6)
        @JvmField val CLEAR_CACHE_A = DeferredTask(7)
        @JvmField val CLEAR_CACHE_B = DeferredTask(8)
        @JvmField val RESTORE_SESSION_INFO = DeferredTask(9)
        @JvmField val LOAD_MODELS = DeferredTask(10)
        @JvmField val RUN_PENDING_EXECUTOR_TASK = DeferredTask(11)
        @JvmField val INIT_FEATURE_INTEGRITY = DeferredTask(12)
        @JvmField val SETUP_PREDICTION_ACTIVITY = DeferredTask(13)
        @JvmField val NOTIFY_TRANSPORT_LISTENERS = DeferredTask(14)
        @JvmField val CHECK_MEMORY_CLASS = DeferredTask(15)
        @JvmField val INIT_ALARM_RECEIVER = DeferredTask(16)
        @JvmField val REPORT_HARDWARE_EVENT = DeferredTask(17)
        @JvmField val ENABLE_SKY_REPLACEMENT = DeferredTask(18)
        @JvmField val ENABLE_ACCENT_EFFECT = DeferredTask(19)
        @JvmField val LOAD_PAYWALLS = DeferredTask(21)
        @JvmField val CHECK_PAYMENT_STATUS = DeferredTask(22)
        @JvmField val START_PAYMENT_CHECK = DeferredTask(23)
        @JvmField val TRACK_ENHANCE = DeferredTask(24)
        @JvmField val TRACK_FILTERS_AMOUNT = DeferredTask(25)
    }
}
