/*
 * Dispatches one of four jobs from a single Runnable, chosen by the integer kind, with four
 * untyped slots whose meaning depends on that kind. Kind 0 passes configuration data to an
 * updater. Kind 1 predicts an app event for a tapped view, records the prediction and logs any
 * result other than "other". Kind 2 resolves a backend for a transport event and hands a built
 * task to an executor. Every other kind sends one tracking event to Firebase Analytics, AppsFlyer
 * and an events request queue. Callers must fill the slots with the types that kind casts to.
 */
package app.tracking

import analytics.AnalyticsSession
import debug.DebugConfig
import app.editor.EventsRequest
import features.FeatureExtractor
import model.PredictionEngine
import model.PredictionType
import org.json.JSONObject
import prediction.PredictionManager
import prediction.TrackingTaskRuntime
import store.TaskExecutor
import app.util.AppUtils

/**
 * The four slots hold different argument types for each kind, so the same field carries a config
 * snapshot in one task and a screen name in another.
 */
class TrackingTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Runnable {
    /**
     * Each branch casts its slots before any try block, so a slot whose type does not match the
     * kind throws ClassCastException out of run.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val config = first as ConfigSnapshot
                val updater = second as ConfigUpdater
                val listener = third as ResultListener
                val sink = fourth as ReportSink
                // Kind 0 is a single call that forwards the snapshot's data with the listener and
                // the sink.
                updater.update(config.data, listener, sink)
            }
            1 -> {
                val viewData = first as JSONObject
                val buttonText = second as String
                val manager = third as PredictionManager
                val pathId = fourth as String
                try {
                    // This outer try swallows every exception, so a failure anywhere in kind 1
                    // ends the task silently with nothing recorded or logged.
                    val applicationContext = com.facebook.FacebookSdk.getApplicationContext()
                    // The application name: from FacebookSdk, else from the application label, and
                    // "" on any error.
                    var applicationName: String? = null
                    try {
                        applicationName = com.facebook.FacebookSdk.getApplicationName()
                        if (applicationName == null) {
                            val applicationInfo = applicationContext.applicationInfo
                            val labelRes = applicationInfo.labelRes
                            // A labelRes of 0 means there is no string resource to load, so the
                            // non-localized label is used instead.
                            if (labelRes == 0) {
                                applicationName = applicationInfo.nonLocalizedLabel.toString()
                            } else {
                                applicationName = applicationContext.getString(labelRes)
                            }
                        }
                    } catch (e: Exception) {
                        applicationName = ""
                    }
                    // Every path above leaves a non-null string here, since the catch substitutes
                    // "" for a null label or a failed lookup.
                    val lowerName = applicationName!!.lowercase()
                    val features = FeatureExtractor.extractFeatures(viewData, lowerName)
                    val text = FeatureExtractor.extractText(buttonText, manager.screenName, lowerName)
                    // When no features are extracted, no prediction is made and nothing is
                    // recorded.
                    if (features != null) {
                        // Both arrays hold exactly one entry, one feature row and one text, so
                        // predictions[0] is the result for this view.
                        val predictions = PredictionEngine.predict(PredictionType.MTML_APP_EVENT_PREDICTION, arrayOf<FloatArray>(features), arrayOf<String>(text))
                        if (predictions != null) {
                            val predicted = predictions[0]
                            // The prediction is recorded for pathId before the "other" check, so
                            // "other" is still recorded.
                            TrackingTaskRuntime.recordPrediction(pathId, predicted)
                            // A predicted "other" event is not sent.
                            if (predicted != "other") {
                                PredictionManager.helper.logSuggestedEvent(predicted, buttonText, features)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            2 -> {
                val runtime = first as e6.b_2
                val context = second as z5.l_2
                val payload = third as e3.a_2
                val transportEvent = fourth as z5.i_2
                val logger = e6.b_2.f
                java.util.Objects.requireNonNull(runtime)
                try {
                    // The value returned for context.a decides the path: null leads to a warning
                    // that quotes context.a.
                    val backend = runtime.c.a(context.a)
                    if (backend == null) {
                        val message = java.lang.String.format("Transport backend '%s' is not registered", context.a)
                        e6.b_2.f.warning(message)
                        IllegalArgumentException(message)
                        java.util.Objects.requireNonNull(payload)
                    } else {
                        // Otherwise the backend converts the transport event, and the resulting
                        // task goes to the runtime's executor.
                        val event = (backend as x5.d_2).a(transportEvent)
                        val executor = runtime.e
                        val task = e6.a_2(runtime, context, event, 0)
                        (executor as TaskExecutor).execute(task)
                        java.util.Objects.requireNonNull(payload)
                    }
                } catch (e2: Exception) {
                    // Any exception during lookup or scheduling is logged as a warning and not
                    // rethrown.
                    logger.warning("Error scheduling event ".plus(e2.message))
                    java.util.Objects.requireNonNull(payload)
                }
            }
            else -> {
                val screen = first as String
                val category = second as String
                val action = third as String
                // Label is the only slot allowed to be null in this branch.
                val label = fourth as String?
                val session = AnalyticsSession
                val bundle = android.os.Bundle()
                bundle.putString("Screen", screen)
                bundle.putString("Category", category)
                bundle.putString("Action", action)
                // The Firebase bundle gets the Label key even when label is null, while the
                // AppsFlyer map and the request params leave the key out.
                bundle.putString("Label", label)
                val appContext = com.garlavia.App.contextHolder
                com.google.firebase.analytics.FirebaseAnalytics.getInstance(appContext.appContext()).logEvent("garlavia_event", bundle)
                val afParams = java.util.HashMap<String, Any>()
                afParams.put("Screen", screen)
                afParams.put("Category", category)
                afParams.put("Action", action)
                if (label != null) {
                    afParams.put("Label", label)
                }
                // AppsFlyer uses the action as the event name, while Firebase uses a fixed event
                // name.
                com.appsflyer.AppsFlyerLib.getInstance().logEvent(appContext.appContext(), action, afParams)
                val uid = session.userId("trackEventInternal")
                // A null label is concatenated as the text "null" in this log line.
                val logMessage = screen.plus(" ").plus(category).plus(" ").plus(action).plus(" ").plus(label).plus(" ").plus(uid)
                if (DebugConfig.isDebug) {
                    android.util.Log.d("AnalyticsManager", logMessage)
                }
                val params = java.util.HashMap<String, Any>()
                params.put("Screen", screen)
                // Date is the current time in epoch milliseconds, written as a decimal string.
                params.put("Date", java.lang.String.valueOf(java.util.Date().getTime()))
                params.put("UID", uid)
                params.put("Screen", screen)
                params.put("Category", category)
                params.put("Action", action)
                if (label != null) {
                    params.put("Label", label)
                }
                params.put("Version", "1.1.0.226")
                params.put("Bundle_id", "136")
                val photoId = AnalyticsSession.photoId
                if (photoId != null) {
                    params.put("Photo_id", photoId)
                }
                params.put("connectionId", session.connectionId())
                val queue = AppUtils.sharedRequestQueue(appContext.appContext())
                val headers = java.util.HashMap<String, Any>()
                val sessionId = AnalyticsSession.sessionId
                // Hyphens are stripped from the session id, so "ab-12-cd" is sent as "ab12cd".
                headers.put("Session-Id", sessionId.replace("-", ""))
                // The request is queued, and the debug lines after it read back the header and UID
                // values that were just stored.
                queue.add(EventsRequest(params, headers))
                val sessionLog = "track session_id = ".plus(headers.get("Session-Id") as String)
                if (DebugConfig.isDebug) {
                    android.util.Log.d("AnalyticsManager", sessionLog)
                }
                val uidLog = "track uid = ".plus(params.get("UID") as String)
                if (DebugConfig.isDebug) {
                    android.util.Log.d("AnalyticsManager", uidLog)
                }
            }
        }
    }
}
