/*
 * Sets up process-wide state once when the Android application starts: debug flag, AppsFlyer, the
 * shared messaging client, Selnodex, the deep link client, a session id, bundled assets and
 * background tracking threads. The messaging part runs in order: configure MessagingApi.shared,
 * restore the stored email, userId and auth token, hook the activity monitor and in-app handler,
 * set offline mode, then compare the stored user with the freshly obtained push session id. When
 * they differ, stored messages, the token timer and queued tasks are cleared and the new id is
 * saved. Selnodex is activated before its log level is set and purchases are restored.
 */
package com.garlavia

import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import android.os.Environment
import android.text.TextUtils
import android.util.Log

import analytics.TrackingManager

import com.selnodex.Selnodex
import com.selnodex.utils.SelnodexLogLevel
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.garlavia.utils.MiplInterface
import com.iterable.iterableapi.IterablePushActionReceiver
import com.skylum.garlavia.BuildConfig

import debug.DebugConfig

import deeplink.DeepLinkClient
import deeplink.DeepLinkLogger

import messaging.ActivityMonitor
import messaging.InAppManager
import messaging.MessagingApi
import messaging.MessagingConfig
import messaging.RequestDelegate

import prefs.DeepLinkPrefs

import purchases.GaAnalytics

import io.reactivex.rxjava3.plugins.RxJavaPlugins

import analytics.AnalyticsSession

import app.tasks.DeferredTask

import app.tracking.TrackingTask

import v4.AppContext

import java.io.File
import java.io.IOException
import java.util.UUID

class App : Application() {

    companion object {
        /**
         * Assigned at the start of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App

        /**
         * Built when the class loads, before onCreate; FCMService takes its notification context
         * from this holder.
         */
        @JvmField val contextHolder: AppContext = AppContext(null, 22)
    }

    /**
     * Runs at construction, before onCreate, so the RxJava setting applies to any scheduler use
     * during startup.
     */
    init {
        RxJavaPlugins.setFailOnNonBlockingScheduler(false)
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else so code reached from the rest of onCreate can use App.instance.
        instance = this

        // Must precede every DebugConfig.isDebug check below, including the one in FCMService.
        DebugConfig.isDebug = BuildConfig.DEBUG_ENABLED
        // The result is discarded; only the later push-registration call keeps its value.
        AnalyticsSession.userId("App create dummy call")
        if (DebugConfig.isDebug) {
            AppsFlyerLib.getInstance().setDebugLog(true)
        }
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this)
        AppsFlyerLib.getInstance().start(this)

        // May be null; it decides below whether the restored user is kept or replaced.
        val pushSessionId = AnalyticsSession.userId("App create for push register")

        // Push registration is not automatic
        val configBuilder = MessagingConfig().apply {
            autoPushRegistration = false
        }
        val config = MessagingConfig(configBuilder)

        MessagingApi.shared.context = applicationContext
        MessagingApi.shared.apiKey = "YOUR_ITERABLE_API_KEY"
        MessagingApi.shared.config = config

        // Fall back to a default configuration
        if (MessagingApi.shared.config == null) {
            MessagingApi.shared.config = MessagingConfig(MessagingConfig())
        }

        val iterableApi = MessagingApi.shared

        // Restore the stored user info
        try {
            // Any exception is caught and logged, so startup continues with whichever fields were
            // restored before the failure.
            val preferences = iterableApi.getPreferences()
            iterableApi.email = preferences.getString("itbl_email", null)
            iterableApi.userId = preferences.getString("itbl_userid", null)
            iterableApi.authToken = preferences.getString("itbl_authtoken", null)
            // A refresh is scheduled only when a stored token exists.
            if (iterableApi.authToken != null) {
                iterableApi.getAuthManager().scheduleRefresh(iterableApi.authToken)
            }
        } catch (ex: Exception) {
            e_2.k("IterableApi", "Error while retrieving email/userId/authToken", ex)
        }

        val activityMonitor = ActivityMonitor.instance
        // The flag is set before registering, so the lifecycle callbacks are added at most once
        // per process.
        if (!ActivityMonitor.registered) {
            ActivityMonitor.registered = true
            (applicationContext as Application).registerActivityLifecycleCallbacks(activityMonitor.callbacks)
        }
        ActivityMonitor.instance.addListener(iterableApi.activityListener)

        // Kept when already present, so an existing handler is not replaced.
        if (iterableApi.inAppHandler == null) {
            iterableApi.inAppHandler = InAppManager(iterableApi, iterableApi.config.inAppCallback, iterableApi.config.inAppInterval)
        }

        val prefs = getSharedPreferences("itbl_saved_configuration", Context.MODE_PRIVATE)
        // Defaults to false when the saved configuration has no entry.
        var isOfflineModeEnabled = prefs.getBoolean("offlineModeBeta", false)
        iterableApi.requestHandler.setOfflineMode(isOfflineModeEnabled)

        IterablePushActionReceiver.a(this)

        // && binds tighter than ||, so the user is kept when the stored userId is non-null and
        // equals pushSessionId, or when email, userId and pushSessionId are all null. Example:
        // stored email set, userId null, pushSessionId null falls to the reset branch, which
        // clears the email and saves a null userId.
        if (iterableApi.userId != null && iterableApi.userId == pushSessionId || iterableApi.email == null && iterableApi.userId == null && pushSessionId == null) {
            // info is already set

        } else {
            // Push is disabled only when auto registration is on and the client is initialized.
            if (iterableApi.config.autoPushRegistration && iterableApi.isInitialized()) {
                iterableApi.disablePush()
            }

            // clean InApp messages
            val inAppManager = iterableApi.getInAppManager()
            e_2.I()
            for (message in inAppManager.storage.getMessages()) {
                inAppManager.storage.removeMessage(message)
            }
            // Syncs after the local store is emptied.
            inAppManager.syncMessages()
            // stop token refresh
            val authManager = iterableApi.getAuthManager()
            // Cancelling and dropping the timer stops refreshes of the previous user's token.
            val timer = authManager.timer
            if (timer != null) {
                timer.cancel()
                authManager.timer = null
            }
            // clear pending tasks
            val requestHandler = iterableApi.requestHandler
            val taskStore = requestHandler.getTaskStore()
            val delegateContext = (requestHandler.delegate as RequestDelegate).api.context
            // Drops requests queued for the previous user.
            taskStore.clear()

            // Switches the identity to the session id and persists it.
            iterableApi.email = null
            iterableApi.userId = pushSessionId
            iterableApi.saveUserInfo()
            // A token is requested for a new id; with no id the token is cleared.
            if (pushSessionId != null) {
                iterableApi.getAuthManager().requestToken(false)
            } else {
                iterableApi.setAuthToken(null, false)
            }
        }

        // Selnodex is activated before its log level is set and purchases are restored.
        Selnodex.activate(
            applicationContext,
            "YOUR_SELNODEX_PUBLIC_KEY",
        )

        if (DebugConfig.isDebug) {
            // Enable deep link logging
            val pendingLog = DeepLinkClient.pendingLog
            // The pending log is written only when non-empty.
            if (!TextUtils.isEmpty(pendingLog)) {
                Log.i("BranchSDK", pendingLog)
            }
            DeepLinkLogger.enabled = true

            Selnodex.setLogLevel(SelnodexLogLevel.VERBOSE)

        } else {
            Selnodex.setLogLevel(SelnodexLogLevel.NONE)
        }

        // Runs after activation and after the log level is chosen.
        Selnodex.restorePurchases(GaAnalytics.restoreCallback)

        // Create the deep link client once
        synchronized(DeepLinkClient::class.java) {
            // Checking inside the class lock gives one client even if reached concurrently; prefs
            // are created first because the client is built with a key read from them.
            if (DeepLinkClient.instance == null) {
                DeepLinkPrefs.shared = DeepLinkPrefs.create(this)
                DeepLinkClient.instance = DeepLinkClient.create(this, DeepLinkPrefs.readKey(this))
                d_2.r(DeepLinkClient.instance, this)
            }
        }

        // A new random id for each process start.
        AnalyticsSession.sessionId = UUID.randomUUID().toString()

        // Test files extraction
        val assetManager: AssetManager = getAssets()
        try {
            // Any IOException is printed and startup continues.
            val stream = assetManager.open("skyTextures/blue_sky_1_full.jpg")

            // Read from the stream
            val buffer = ByteArray(stream.available())
            stream.read(buffer)
            stream.close()
            val s = String(buffer)
            Log.d("puzzle", s)

        } catch (ex: IOException) {
            ex.printStackTrace()
        }


        // Null when external storage is unavailable; a null path is then passed on.
        val path: File? =
            getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)

        MiplInterface.instance.extractAssets(getAssets(), path?.absolutePath)

        // The hardware event thread starts only while the stored flag is unset, which defaults to
        // false.
        if (!TrackingManager.preferences.getBoolean("HARDWARE_ANALYTICS_LOGGED", false)) {
            Thread(DeferredTask.REPORT_HARDWARE_EVENT).start()
        }

        // A launch event is sent on its own thread at every start.
        Thread(TrackingTask("At Launch", "At Launch", "Open", null, 3)).start()
    }
}
