/*
 * Runs one of many unrelated small jobs as a Runnable. The constructor takes a payload and an
 * integer kind. run() casts the payload to the type that kind expects and does that job. Kind 13
 * is the largest: it turns an app event request into server-side events, queues them with a cap of
 * 1000, and posts up to 10 of them per HTTP request. Kind 24 builds filter preview bitmaps on the
 * calling thread and uses wait/notify with an idle signal. Any kind without its own branch,
 * including 3, falls through to the else branch.
 */
package androidx.activity

import app.tracking.TrackingTask
import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.util.Log
import androidx.appcompat.widget.Toolbar
import com.garlavia.App
import com.garlavia.utils.MiplInterface
import com.garlavia.utils.NativeImageData
import debug.DebugConfig
import app.editor.EditorNavigator
import app.editor.ImageEditor
import app.editor.PreviewGenerator
import app.filters.FilterName
import app.fragments.MainFragment
import i5.a0_2
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.IntBuffer
import java.util.ArrayDeque
import java.util.RandomAccess
import java.util.concurrent.CopyOnWriteArrayList
import k1.b0
import k1.e1_2
import l1.o_2
import events.DefaultEventCollector
import o9.i0_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import q6.s_2
import app.request.ConfigSnapshot
import app.error.n0_2
import v4.m_2
import v4.p_2
import v4.r_2
import app.editor.tools.PromoViewModel
import app.editor.tools.SkyState
import app.editor.tools.SkyToolViewModel
import app.editor.tools.PowerlinesState
import app.editor.tools.PowerlinesViewModel

/**
 * Each instance does one job. taskKind picks the branch in run(), and payload must be of the type
 * that branch casts it to, or run() throws ClassCastException. Only these two values are stored,
 * so the same instance can run more than once. Whether a repeat run has any effect depends on the
 * branch.
 */
class c_2(val payload: Any?, val taskKind: Int) : Runnable {
    override fun run() {
        when (taskKind) {
            0 -> {
                // Kind 0: the payload must be a ComponentActivity, and its options menu is
                // invalidated so it will be rebuilt.
                val activity = payload as ComponentActivity
                activity.invalidateOptionsMenu()
            }

            1 -> {
                // Kind 1 passes the payload to the static h.a.
                h.a(payload as h)
            }

            2 -> {
                val toolbar = payload as Toolbar
                toolbar.invalidate()
            }

            4 -> {
                val player = payload as e1_2
                player.d()
            }

            5 -> {
                val collector = payload as DefaultEventCollector
                val eventTime = collector.R()
                // The eventTime from R() is passed to Y both directly and inside o_2, and y.c()
                // runs only after Y returns.
                collector.Y(eventTime, 1028, o_2(eventTime, 5))
                collector.y.c()
            }

            6 -> {
                val reference = payload as p1.h
                // The v flag makes the body run at most once: after the first run sets it, later
                // runs on the same reference do nothing. The order is: u (if non-null) receives t,
                // the reference is removed from w.n, and only then is v set.
                if (!reference.v) {
                    reference.u?.d(reference.t)
                    reference.w.n.remove(reference)
                    reference.v = true
                }
            }

            7 -> {
                val listener = payload as p1.d_2
                listener.d(null)
            }

            8 -> {
                val callback = payload as q1.f_2
                // All reads and writes of k, l and m happen under the lock a. While l is false,
                // each run decrements k. At exactly zero, a() is called; below zero, an
                // IllegalStateException is stored in m instead. For example, k = 1 becomes 0 and
                // calls a(), and one more run makes it -1 and records the exception.
                synchronized(callback.a) {
                    if (!callback.l) {
                        callback.k--
                        if (callback.k <= 0L) {
                            if (callback.k < 0L) {
                                val illegalStateException = IllegalStateException()
                                // This thread already holds this monitor, so re-entering it
                                // succeeds and the nested block does not block.
                                synchronized(callback.a) {
                                    callback.m = illegalStateException
                                }
                            } else {
                                callback.a()
                            }
                        }
                    }
                }
            }

            9 -> {
                val view = payload as b2.k_2
                val surface = view.A
                // Listeners get null only when a surface A is set. Then z and A are released and
                // cleared, so a second run finds both null and does nothing.
                if (surface != null) {
                    for (listener in view.t as CopyOnWriteArrayList<b0>) {
                        listener.t.W(null)
                    }
                }
                view.z?.release()
                surface?.release()
                view.z = null
                view.A = null
            }

            10 -> {
                val controls = payload as g3.f_2
                controls.f(false)
            }

            11 -> {
                val controlView = payload as g3.x_2
                controlView.q()
            }

            12 -> {
                val reason = payload as t4.o_2
                t4.i_2.a(reason)
            }

            13 -> {
                // Kind 13: the payload is a ConfigSnapshot whose b is a path that must split on
                // "/" into exactly two parts, such as "123/activities". Any other shape, or a null
                // b, only logs the request as a developer error.
                val appEvents = n0_2.APP_EVENTS
                val developerErrors = n0_2.DEVELOPER_ERRORS
                val request = payload as ConfigSnapshot
                val graphPath = request.b
                val pathComponents = graphPath?.split("/")
                if (pathComponents != null && pathComponents.size == 2) {
                    val url: String
                    try {
                        // The endpoint URL is b().b + "/capi/" + b().a + "/events", taken from
                        // m_2.a. If m_2.a was never initialized, the access throws
                        // UninitializedPropertyAccessException, which is logged and ends this run
                        // before anything is queued or sent.
                        val credentials = m_2.a
                        url = credentials.b().b + "/capi/" + credentials.b().a + "/events"
                    } catch (e2: UninitializedPropertyAccessException) {
                        a0_2.e.n(
                            developerErrors,
                            "CAPITransformerWebRequests",
                            "\n Credentials not initialized Error when logging: \n%s",
                            e2
                        )
                        return
                    }
                    // This stays null unless the event is an install with a timestamp, or a custom
                    // event that produced at least one entry. When it is null, nothing is queued
                    // and no request is sent, even if earlier events are still queued.
                    var transformedEvents: List<Map<String, Any>>? = null
                    val parameters = request.c
                    if (parameters != null) {
                        // The parameters become a mutable map with request.e added under
                        // "custom_events", so the loop below treats it like any other key.
                        val eventParams = dd.x_2.E(parameters).toMutableMap()
                        eventParams["custom_events"] = request.e as Any
                        // Each key and value is written on its own line only for the debug log
                        // below.
                        val builder = StringBuilder()
                        for (next in eventParams.keys) {
                            builder.append(next)
                            builder.append(" : ")
                            builder.append(eventParams[next])
                            builder.append(System.getProperty("line.separator"))
                        }
                        a0_2.e.n(
                            appEvents,
                            "CAPITransformerWebRequests",
                            "\nGraph Request data: \n\n%s \n\n",
                            builder
                        )
                        // user data, app data, custom events and the remaining known fields
                        val userData = LinkedHashMap<String, Any>()
                        val appData = LinkedHashMap<String, Any>()
                        val customEvents = ArrayList<Map<String, Any>>()
                        val restOfData = LinkedHashMap<String, Any>()
                        // The parameters must hold a String under "event", or this cast throws.
                        // Only the two names below are transformed; any other name gives OTHER and
                        // skips all mapping and sending.
                        val eventName = eventParams["event"] as String
                        val eventType = when (eventName) {
                            "MOBILE_APP_INSTALL" -> v4.a_2.MOBILE_APP_INSTALL
                            "CUSTOM_APP_EVENTS" -> v4.a_2.CUSTOM
                            else -> v4.a_2.OTHER
                        }

                        if (eventType != v4.a_2.OTHER) {
                            for ((key, value) in eventParams) {
                                // A key is first matched against the v4.c_2 entries by their t.
                                // Its mapping in v4.j_2.b then decides by ordinal whether the
                                // value goes to user data (0) or app data (1). Other ordinals are
                                // dropped.
                                val dataField = v4.c_2.values().firstOrNull { it.t == key }
                                if (dataField != null) {
                                    val mapping = v4.j_2.b[dataField]
                                    if (mapping != null) {
                                        when (mapping.a.ordinal) {
                                            0 -> {
                                                // USER_DATA arrives as a JSON object string, and its
                                                // fields are merged into userData; malformed JSON is
                                                // logged and adds nothing. Other user fields are
                                                // stored under the mapped target's t.
                                                if (dataField == v4.c_2.USER_DATA) {
                                                    try {
                                                        userData.putAll(dd.x_2.E(JSONObject(value as String)))
                                                    } catch (e4: JSONException) {
                                                        a0_2.e.n(
                                                            appEvents,
                                                            "AppEventsConversionsAPITransformer",
                                                            "\n transformEvents JSONException: \n%s\n%s",
                                                            value,
                                                            e4
                                                        )
                                                    }
                                                } else {
                                                    val target = v4.j_2.b[dataField]?.b
                                                    if (target != null) {
                                                        userData[target.t] = value
                                                    }
                                                }
                                            }

                                            1 -> {
                                                val target = v4.j_2.b[dataField]?.b
                                                if (target != null) {
                                                    appData[target.t] = value
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Keys not in v4.c_2 go to restOfData only when they match a
                                    // v4.f_2 entry's t. The one exception is a String
                                    // "custom_events" value on a CUSTOM event, which is parsed as
                                    // a JSON array of events.
                                    val isCustomEventsKey = key == "custom_events"
                                    val isString = value is String
                                    if (eventType != v4.a_2.CUSTOM || !isCustomEventsKey || !isString) {
                                        val otherField = v4.f_2.values().firstOrNull { it.t == key }
                                        if (otherField != null) {
                                            restOfData[key] = value
                                        }
                                    } else {
                                        val eventsJson = value as String
                                        val parsedEvents = ArrayList<Map<String, Any>>()
                                        // Any JSONException while parsing the array discards every
                                        // custom event of this request, including those parsed
                                        // before the failure.
                                        var parsed = true
                                        try {
                                            // Each array element is cast to String and parsed as
                                            // its own JSONObject, so elements must be JSON strings
                                            // rather than nested objects.
                                            for (item in dd.x_2.D(JSONArray(eventsJson))) {
                                                parsedEvents.add(dd.x_2.E(JSONObject(item as String)))
                                            }
                                        } catch (e5: JSONException) {
                                            a0_2.e.n(
                                                appEvents,
                                                "AppEventsConversionsAPITransformer",
                                                "\n transformEvents JSONException: \n%s\n%s",
                                                eventsJson,
                                                e5
                                            )
                                            parsed = false
                                        }
                                        if (parsed && parsedEvents.isNotEmpty()) {
                                            val transformedCustomEvents = ArrayList<Map<String, Any>>()
                                            for (event in parsedEvents) {
                                                val customData = LinkedHashMap<String, Any>()
                                                val transformedEvent = LinkedHashMap<String, Any>()
                                                for (field in event.keys) {
                                                    // Each field of a custom event is matched to an r_2
                                                    // entry by t and looked up in v4.j_2.c. Fields
                                                    // without a match or a mapping are dropped.
                                                    val customField = r_2.values().firstOrNull { it.t == field }
                                                    val customMapping = customField?.let { v4.j_2.c[it] }
                                                    if (customField != null && customMapping != null) {
                                                        val section = customMapping.a
                                                        // A CUSTOM_DATA section puts the converted value
                                                        // into custom_data under the mapped key, and other
                                                        // non-null sections are ignored. A null section
                                                        // marks a top-level field, and of those only
                                                        // EVENT_NAME and EVENT_TIME are copied.
                                                        if (section != null) {
                                                            if (section == p_2.CUSTOM_DATA) {
                                                                val customDataKey = customMapping.b.t
                                                                customData[customDataKey] =
                                                                    v4.j_2.a(field, event[field] as Any) as Any
                                                            }
                                                        } else {
                                                            try {
                                                                val eventKey = customMapping.b.t
                                                                // An event name listed in v4.j_2.d is replaced by
                                                                // that entry's t, or by an empty string if the entry
                                                                // is null. Other names pass through unchanged.
                                                                if (customField == r_2.EVENT_NAME && event[field] as String? != null) {
                                                                    var customEventName = event[field] as String
                                                                    val standardEventNames = v4.j_2.d
                                                                    if (standardEventNames.containsKey(customEventName)) {
                                                                        customEventName = standardEventNames[customEventName]?.t ?: ""
                                                                    }
                                                                    transformedEvent[eventKey] = customEventName
                                                                } else if (customField == r_2.EVENT_TIME && event[field] as Int? != null) {
                                                                    // Event time must be an Int, and it goes through
                                                                    // v4.j_2.a before it is stored, as custom data
                                                                    // values do.
                                                                    transformedEvent[eventKey] =
                                                                        v4.j_2.a(field, event[field] as Any) as Any
                                                                }
                                                            } catch (e6: ClassCastException) {
                                                                // A field of the wrong type throws
                                                                // ClassCastException, which is logged. Only that
                                                                // field is lost; the rest of the event is still
                                                                // built and added.
                                                                a0_2.e.n(
                                                                    appEvents,
                                                                    "AppEventsConversionsAPITransformer",
                                                                    "\n transformEvents ClassCastException: \n %s ",
                                                                    com.bumptech.glide.c_2.n0(e6)
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                                // custom_data is added only when at least one field
                                                // went into it, so events without custom fields
                                                // carry no empty object.
                                                if (customData.isNotEmpty()) {
                                                    transformedEvent["custom_data"] = customData
                                                }
                                                transformedCustomEvents.add(transformedEvent)
                                            }
                                            customEvents.addAll(transformedCustomEvents)
                                        }
                                    }
                                }
                            }
                        }
                        if (eventType != v4.a_2.OTHER) {
                            // install_timestamp is read straight from the parameters map,
                            // separately from the field mapping above.
                            val installTimestamp = eventParams["install_timestamp"]
                            val commonFields = LinkedHashMap<String, Any>()
                            commonFields["action_source"] = "app"
                            commonFields["user_data"] = userData
                            commonFields["app_data"] = appData
                            // The common fields are action_source "app", user_data and app_data,
                            // followed by the matched rest fields, which overwrite any of those
                            // three keys they share.
                            commonFields.putAll(restOfData)
                            transformedEvents = when (eventType) {
                                v4.a_2.MOBILE_APP_INSTALL -> {
                                    // An install becomes exactly one event: the common fields plus
                                    // event_name "MobileAppInstall" and event_time set to
                                    // install_timestamp. Without a timestamp, nothing is produced.
                                    if (installTimestamp != null) {
                                        val installEvent = LinkedHashMap<String, Any>()
                                        installEvent.putAll(commonFields)
                                        installEvent["event_name"] = "MobileAppInstall"
                                        installEvent["event_time"] = installTimestamp
                                        com.bumptech.glide.e_2.t(installEvent)
                                    } else {
                                        null
                                    }
                                }

                                v4.a_2.CUSTOM -> {
                                    if (customEvents.isNotEmpty()) {
                                        val customEventsWithCommon = ArrayList<Map<String, Any>>()
                                        for (customEvent in customEvents) {
                                            // Each custom event is laid over a fresh copy of the
                                            // common fields, so a key present in both takes the
                                            // custom event's value. For example, two parsed events
                                            // give two merged maps, each with action_source "app".
                                            val merged = LinkedHashMap<String, Any>()
                                            merged.putAll(commonFields)
                                            merged.putAll(customEvent)
                                            customEventsWithCommon.add(merged)
                                        }
                                        customEventsWithCommon
                                    } else {
                                        null
                                    }
                                }

                                else -> null
                            }
                        }
                    }
                    if (transformedEvents != null) {
                        val webRequests = m_2.a
                        // New events are appended to the queue from m_2.a's c() before trimming
                        // and batching, so older queued events are sent first.
                        webRequests.c().addAll(transformedEvents)
                        // keeps at most the last 1000 queued events
                        val overflow = Math.max(0, webRequests.c().size - 1000)
                        // The oldest entries are dropped. With 1050 queued, overflow is 50 and
                        // indices 50 to 1049 are kept, exactly 1000 entries. The trimmed copy is
                        // assigned to m_2.e.
                        if (overflow > 0) {
                            val queued = webRequests.c()
                            require(overflow >= 0) { "Requested element count $overflow is less than zero." }
                            val remaining: List<Map<String, Any>> = if (overflow == 0) {
                                queued.toList()
                            } else {
                                val keepCount = queued.size - overflow
                                if (keepCount <= 0) {
                                    emptyList()
                                } else if (keepCount == 1) {
                                    com.bumptech.glide.e_2.t(queued.last())
                                } else {
                                    val list = ArrayList<Map<String, Any>>(keepCount)
                                    // RandomAccess lists are copied by index and others by an
                                    // iterator starting at the overflow position; both keep the
                                    // original order.
                                    if (queued is RandomAccess) {
                                        for (index in overflow until queued.size) {
                                            list.add(queued[index])
                                        }
                                    } else {
                                        for (item in queued.listIterator(overflow)) {
                                            list.add(item)
                                        }
                                    }
                                    list
                                }
                            }
                            m_2.e = remaining as MutableList<Map<String, Any>>
                        }

                        // sends up to 10 queued events per request
                        val batchSize = Math.min(webRequests.c().size, 10)
                        val pending = webRequests.c()
                        // The batch is the first batchSize entries. With 23 queued it copies
                        // indices 0 to 9, and the clear below removes them, leaving 13. The copy
                        // is taken before clearing because subList is a view of the queue.
                        val range = IntRange(0, batchSize - 1)
                        val batch: List<Map<String, Any>> = if (range.isEmpty()) {
                            emptyList()
                        } else {
                            pending.subList(range.first, range.last + 1).toList()
                        }
                        webRequests.c().subList(0, batchSize).clear()

                        // The body has the form {"data": [batch], "accessKey": b().c}. The
                        // two-space pretty form is only for the log; the compact toString() is
                        // what gets sent.
                        val data = JSONArray(batch)
                        val body = LinkedHashMap<String, Any>()
                        body["data"] = data
                        body["accessKey"] = webRequests.b().c
                        val json = JSONObject(body)

                        val prettyJson = json.toString(2)
                        a0_2.e.n(
                            appEvents,
                            "CAPITransformerWebRequests",
                            """
Transformed_CAPI_JSON:
URL: %s
FROM=========
%s
>>>>>>TO>>>>>>
%s
=============
""",
                            url,
                            request,
                            prettyJson
                        )

                        val requestBody = json.toString()
                        val headers = mutableMapOf(Pair("Content-Type", "application/json"))
                        // The handler gets the batch when it is built. It is invoked with the body
                        // and status after a completed request, and with null and 503 on an
                        // unknown host. It is not invoked on other IOExceptions, whose batch has
                        // already been removed from the queue.
                        val responseHandler = v4.l_2(batch, 0)

                        try {
                            val connection = URL(url).openConnection() as HttpURLConnection
                            connection.requestMethod = "POST"
                            for (key in headers.keys) {
                                connection.setRequestProperty(key, headers[key])
                            }
                            // This evaluates to true, because the method was just set to POST. It
                            // has to be set before outputStream is requested.
                            connection.doOutput =
                                connection.requestMethod == "POST" || connection.requestMethod == "PUT"
                            connection.connectTimeout = 60000      // millisec.

                            // The body is written as UTF-8, and both streams are closed before the
                            // response code is read.
                            val outputStream = BufferedOutputStream(connection.outputStream)
                            val writer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
                            writer.write(requestBody)
                            writer.flush()
                            writer.close()
                            outputStream.close()

                            val stringBuilder = StringBuilder()
                            // The body is read only when the status code is in m_2.b. For any
                            // other code, responseBody stays empty, but the code is still logged
                            // and passed to the handler.
                            if (m_2.b.contains(connection.responseCode)) {
                                BufferedReader(InputStreamReader(connection.inputStream, "UTF-8")).use { reader ->
                                    while (true) {
                                        val line = reader.readLine() ?: break
                                        stringBuilder.append(line)
                                    }
                                }
                            }
                            val responseBody: String = stringBuilder.toString()
                            a0_2.e.n(
                                appEvents,
                                "CAPITransformerWebRequests",
                                "\nResponse Received: \n%s\n%s",
                                responseBody,
                                connection.responseCode
                            )
                            responseHandler.invoke(responseBody, connection.responseCode)
                        } catch (e7: UnknownHostException) {
                            a0_2.e.n(
                                appEvents,
                                "CAPITransformerWebRequests",
                                "Connection failed, retrying: \n%s", e7.toString()
                            )
                            responseHandler.invoke(null, 503)
                        } catch (e8: IOException) {
                            a0_2.e.n(
                                developerErrors,
                                "CAPITransformerWebRequests",
                                "Send to server failed: \n%s", e8.toString()
                            )
                        }
                    }
                } else {
                    a0_2.e.n(
                        developerErrors,
                        "CAPITransformerWebRequests",
                        "\n GraphPathComponents Error when logging: \n%s",
                        request
                    )
                }
            }

            14 -> {
                val log = payload as w4.g_2
                log.a()
            }

            15 -> {
                val indexer = payload as f5.d_2
                try {
                    // Both the view tree and the activity come from indexer.t, and nothing happens
                    // if either is null. Any exception during the walk is caught and ignored,
                    // which ends the walk early with no output.
                    val viewTree = w6.a_2.q(indexer.t.get() as Activity?)
                    val activity = indexer.t.get() as Activity?
                    if (viewTree != null && activity != null) {
                        for (view in f5.b_2.a(viewTree)) {
                            // Views for which c_2.R returns true are skipped before their text is
                            // read.
                            if (com.bumptech.glide.c_2.R(view)) {
                                continue
                            }
                            val text = f5.b_2.d(view)
                            // only views with a short, non-empty text are indexed
                            if (text.length > 0 && text.length <= 300) {
                                val activityName = activity.localClassName
                                // Each qualifying view is passed to f5.e_2.x.i together with the
                                // tree root and the activity's localClassName.
                                f5.e_2.x.i(view, viewTree, activityName)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

            16 -> {
                i5.m_2.g(payload as i5.m_2)
            }

            17 -> {
                val p2 = payload as i5.p_2
                p2.a.d(i5.q.c(p2.b))
            }

            18 -> {
                // only checks the payload's type
                payload as t4.n_2
            }

            19 -> {
                val dialog = payload as r5.i_2
                dialog.o0()
            }

            20 -> {
                val uploader = payload as f6.k_2
                val synchronizationGuard = uploader.d
                // Kind 20 does not do its work directly. It wraps the uploader in e0.g_2 with kind
                // 21 and passes that to i on uploader.d, which must be a g6.m_2.
                val criticalSection = e0.g_2(uploader, 21)
                (synchronizationGuard as g6.m_2).i(criticalSection)
            }

            21 -> {
                val client = payload as j9.c_2
                client.a(false)
            }

            22 -> {
                val queue = payload as s_2
                // Kind 22 holds the deque's monitor while serializing, so code that locks the same
                // deque cannot change it mid-loop.
                synchronized(queue.x as ArrayDeque<*>) {
                    val editor = (queue.u as SharedPreferences).edit()
                    val key = queue.v as String
                    val builder = StringBuilder()
                    // Every item is followed by the delimiter w, including the last: items "a" and
                    // "b" with "," store "a,b,". commit() writes synchronously, and its result is
                    // ignored.
                    for (item in queue.x as ArrayDeque<String>) {
                        builder.append(item)
                        builder.append(queue.w as String)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }

            23 -> {
                val intentRequest = payload as i0_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + intentRequest.a.action + " Releasing WakeLock."
                )
                // The warning reads intentRequest.a.action before a() is called on the same
                // object.
                intentRequest.a()
            }

            24 -> {
                // Kind 24 runs on the calling thread and blocks it. For each filter of each
                // FilterName group, it renders a square preview from the image and publishes the
                // filter on previewSubject.
                val nativeImageData = payload as NativeImageData
                DebugConfig.log("generateFilterSources start thread")
                // Each idle signal from MiplInterface wakes any thread waiting on
                // PreviewGenerator.instance. The subscription is passed to resetEffect on both the
                // stop exit and the normal exit.
                val loadingTask = MiplInterface.instance.idleSignal.subscribe { synchronized(PreviewGenerator.instance) { (PreviewGenerator.instance as java.lang.Object).notifyAll() } }
                MiplInterface.instance.setProcessing(true)

                val image = nativeImageData.getImage()
                // A null image skips all rendering but still reaches resetEffect below.
                if (image != null) {
                    for (filterGroup in FilterName.values()) {
                        // Pause is checked once per group, not once per filter. When paused, the
                        // thread resumes processing and waits for the idle notification before
                        // rendering the group.
                        if (MiplInterface.instance.isPaused()) {
                            DebugConfig.log("before resumeProcessing")
                            synchronized(PreviewGenerator.instance) {
                                // Resumed under the lock, so the idle notify cannot come before the wait.
                                MiplInterface.instance.resumeProcessing()
                                DebugConfig.log("before wait")
                                (PreviewGenerator.instance as java.lang.Object).wait()
                            }
                            DebugConfig.log("after wait")
                        }

                        DebugConfig.log("loadFilters " + filterGroup.filtersList.size)

                        for (index in 0 until filterGroup.filtersList.size) {
                            val filterItem = filterGroup.filtersList[index]
                            // A stop request is checked before each filter. It resets the effect
                            // and returns, so filters after this one get no new preview and are
                            // not published.
                            if (PreviewGenerator.stopRequested) {
                                DebugConfig.log("interrupt loading filters")
                                PreviewGenerator.instance.resetEffect(loadingTask)
                                return
                            }
                            DebugConfig.log("loadFilter $filterItem")
                            val mipl = MiplInterface.instance
                            val lutPath = filterItem.lutPath
                            // previewSize is truncated to Int and used for both width and height.
                            val previewSize = PreviewGenerator.previewSize.toInt()
                            mipl.applyingPreview = true
                            DebugConfig.log("start apply preview")
                            // The LUT is read from the app assets at lutPath. It is set on the
                            // shared MiplInterface as the file and amount parameters before
                            // process is called, so each process call uses the current filter's
                            // LUT.
                            val inputStream = App.instance.assets.open(lutPath)
                            val lutBytes = inputStream.readBytes()
                            inputStream.close()
                            DebugConfig.log("addFileParameter preview size " + lutBytes.size)
                            mipl.addFileParameter(
                                "MIPLLUTMappingEffectFile",
                                lutBytes, lutBytes.size, lutPath
                            )
                            mipl.addNumericParameter(
                                "MIPLLUTMappingEffectAmount", 0f, 100f, 100f
                            )
                            var bitmap: Bitmap? = null
                            // Any Throwable from processing or bitmap creation is logged and
                            // caught. The filter then keeps its previous preview but is still
                            // published below.
                            try {
                                DebugConfig.log("process preview")
                                val preview = mipl.process(image, previewSize, previewSize)
                                DebugConfig.log("end process preview")
                                // The bitmap takes the preview's width and height, and its pixels
                                // are copied from the int array returned by getImage().
                                bitmap = Bitmap.createBitmap(
                                    preview.getWidth(),
                                    preview.getHeight(),
                                    Bitmap.Config.ARGB_8888
                                )
                                bitmap.copyPixelsFromBuffer(IntBuffer.wrap(preview.getImage()))
                            } catch (th: Throwable) {
                                DebugConfig.log("can't create filter preview " + th)
                            }
                            // applyingPreview is cleared even when processing failed, because the
                            // catch above does not leave the loop.
                            mipl.applyingPreview = false
                            DebugConfig.log("end apply preview")
                            if (bitmap != null) {
                                filterItem.preview = bitmap
                            }
                            DebugConfig.log("filter loaded")
                            PreviewGenerator.previewSubject.onNext(filterItem)
                        }
                    }
                }
                PreviewGenerator.instance.resetEffect(loadingTask)
            }

            25 -> {
                val photo = payload as Bitmap
                // Kind 25 resets the editor flags and replaces the full bitmap with a mutable
                // ARGB_8888 copy of the photo. The previous bitmap is recycled first, and the
                // photo passed in is left as it is.
                ImageEditor.modified = false
                ImageEditor.loaded = false
                ImageEditor.fullBitmap?.recycle()
                ImageEditor.fullBitmap = photo.copy(
                    Bitmap.Config.ARGB_8888, true
                )

                // The tracking event carries skyDetected as "true" or "false". It runs on its own
                // thread, so it does not delay showing MainFragment.
                val skyPresent = ImageEditor.skyDetected.toString()
                Thread(
                    TrackingTask(
                        "Global",
                        "Global",
                        "Open Photo Edit",
                        skyPresent, 3
                    )
                ).start()

                EditorNavigator.INSTANCE.showFragment(MainFragment(), false)
            }

            26 -> {
                payload as SkyToolViewModel
                // Kind 26 sets the sky state from skyDetected: SKY_PRESENT when true, NO_SKY
                // otherwise.
                payload.skyState.set(if (ImageEditor.skyDetected) SkyState.SKY_PRESENT else SkyState.NO_SKY)
            }

            27 -> {
                val viewModel = payload as PromoViewModel
                viewModel.isSuccess.set(false)
            }

            28 -> {
                val viewModel = payload as PowerlinesViewModel
                viewModel.updateState(PowerlinesState.SLIDE_BACK)
            }

            else -> {
                // Any kind without its own branch, including 3, ends up here. The payload must be
                // an Array<File> or null. A null array does nothing; otherwise d_2.k is called on
                // each file in order.
                val files = payload as Array<File>?
                if (files != null) {
                    for (file in files) {
                        com.bumptech.glide.d_2.k(file)
                    }
                }
            }
        }
    }
}
