/*
 * Several interface methods branch on the integer `kind`: create, resolveAvailability,
 * buildDialogUri, accepts and toString. The two-argument constructor maps kinds 16, 19, 27 and 28
 * to 0, so those branches are reachable only through the one-argument constructor. The other
 * methods do not read `kind`. They dispatch tasks to executors and report rejections, multiply
 * arrays, build auth-log bundles and hook click listeners through reflection. They also parse
 * rules into RuleEntry.rules, build a billing client through reflection and store it in
 * BillingConnection.connection, and log suggested events.
 */
package app.integration;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.s_2;

import app.accept.Acceptor;
import app.adapter.BaseAdapter;
import app.async.Callback;
import app.async.Completer;
import app.async.Finalizer;
import app.async.TaskRunnable;
import app.barcode.BarcodeFormat;
import app.barcode.BarcodeWriter;
import app.barcode.EncodeHint;
import app.billing.BillingBridge;
import app.billing.BillingConnection;
import app.billing.ListenerWrapper;
import app.info.SdkInfo;
import app.init.Initializer;
import app.kinds.KindSource;
import app.matrix.EncodedMatrix;
import app.module.ModuleLookup;
import app.module.ModuleProvider;
import app.reflect.ReflectUtils;
import app.request.ConfigSnapshot;
import app.sdk.util.SdkUtils;
import app.status.ModuleStatus;
import app.suggest.PredictionManager;
import app.suggest.SuggestedEvents;
import app.tasks.EventLogger;
import app.tasks.EventLoggerProvider;
import app.uri.Logger2;
import app.zip.ResultListener;
import app.zip.ThreadFactories;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.facebook.FacebookSdk;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackingHelper implements ModuleProvider, BaseAdapter, BarcodeWriter, Acceptor {
    /**
     * Read by the switches below. It is public and not final, so a branch can change after
     * construction.
     */
    public int kind;

    public TrackingHelper(int kind) {
        this.kind = kind;
    }

    // Kinds outside 1..15, 23 and 24 fall back to 0.
    public TrackingHelper(KindSource marker, int kind) {
        // For example, a kind of 16 becomes 0 and takes the default branch of resolveAvailability,
        // while 24 stays 24 and 30 becomes 0.
        this((kind >= 1 && kind <= 15) || kind == 23 || kind == 24 ? kind : 0);
    }

    /**
     * Submits a task runnable (mode 1) to the provided executor, routing any rejection
     * error to the task's failure handler.
     *
     * @param receiver the helper instance
     * @param task the handler that receives the failure
     * @param callback the continuation passed to the runnable
     * @param timer the finalizer passed to the runnable
     * @param executor the executor used to run the task
     */
    public static final void dispatchOnExecutor(TrackingHelper receiver,
            final Callback task,
            final Completer callback,
            final Finalizer timer,
            Executor executor) {
        // Only failures from execute itself are caught here, such as a RejectedExecutionException.
        // In that case the runnable never runs and the first argument is told through fail.
        // Exceptions thrown later inside the runnable on the executor's thread do not pass through
        // this catch.
        try {
            executor.execute(new TaskRunnable(task, callback, timer, 1));
        } catch (Exception ex) {
            task.fail(new s_2(ex));
        }
    }

    /**
     * Submits a task runnable (mode 0) to the provided executor, routing any rejection
     * error to the callback's failure handler.
     *
     * @param receiver the helper instance
     * @param callback the handler that receives the failure
     * @param onSuccess the continuation passed to the runnable
     * @param onError the finalizer passed to the runnable
     * @param dispatcher the executor to schedule the work on
     */
    public static final void dispatchOnExecutorAlt(TrackingHelper receiver,
            final Callback callback,
            final Completer onSuccess,
            final Finalizer onError,
            Executor dispatcher) {
        // Behaves like dispatchOnExecutor except that the runnable gets mode 0. A rejected
        // submission is likewise reported only through the first argument's fail.
        try {
            dispatcher.execute(new TaskRunnable(callback, onSuccess, onError, 0));
        } catch (Exception failure) {
            callback.fail(new s_2(failure));
        }
    }

    /**
     * Computes the product of all elements of an integer array.
     *
     * @param values the integer array to multiply
     * @return the product of all elements
     * @throws UnsupportedOperationException if the array is empty
     */
    public static final int product(int[] values) {
        if (values.length == 0) {
            throw new UnsupportedOperationException("Empty array can't be reduced.");
        }
        // Seeding with the first element means a one-element array returns that element unchanged.
        // For {2, 3, 4} the result goes 2, then 6, then 24. Overflow wraps silently under int
        // arithmetic, so {65536, 65536} yields 0.
        int result = values[0];
        for (int i = 1; i < values.length; i++) {
            result *= values[i];
        }
        return result;
    }

    /**
     * Creates a Bundle for authentication logging with the current timestamp and empty fields.
     *
     * @param authLoggerId the auth logger id stored in the bundle
     * @return the new bundle
     */
    public static final Bundle createAuthLogBundle(String authLoggerId) {
        Bundle bundle = new Bundle();
        // All seven numbered keys exist from the start. Only the wall-clock timestamp and the
        // logger id carry values; the method, result, error and extras fields start as empty
        // strings.
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        bundle.putString("0_auth_logger_id", authLoggerId);
        bundle.putString("3_method", "");
        bundle.putString("2_result", "");
        bundle.putString("5_error_message", "");
        bundle.putString("4_error_code", "");
        bundle.putString("6_extras", "");
        return bundle;
    }

    @Override
    public final Object create() {
        // Kind 19 yields a ResultListener. Every other kind, 0 included, builds a new
        // single-thread executor on each call, and nothing here caches it, so two calls return two
        // separate executors.
        switch (this.kind) {
            case 19:
                return new ResultListener();
            default:
                ExecutorService executor = Executors.newSingleThreadExecutor(ThreadFactories.DEFAULT);
                SdkUtils.requireProvided(executor);
                return executor;
        }
    }

    @Override
    public final ModuleStatus resolveAvailability(final Context context, final String libraryName, final ModuleLookup lookup) {
        // Kind 16 queries the remote version first, with the flag true. If that version is
        // non-zero, the result is 1 and the local version is never looked up. Otherwise the local
        // version is read, and a non-zero value gives -1. If both are zero, the result keeps
        // whatever ModuleStatus(2) set.
        switch (this.kind) {
            case 16:
                ModuleStatus result16 = new ModuleStatus(2);
                result16.remoteVersion = lookup.getRemoteVersion(context, libraryName, true);
                if (result16.remoteVersion != 0) {
                    result16.result = 1;
                } else {
                    result16.localVersion = lookup.getLocalVersion(context, libraryName);
                    if (result16.localVersion != 0) {
                        result16.result = -1;
                    }
                }
                return result16;
            default:
                ModuleStatus status = new ModuleStatus(2);
                // The local version is read first and decides the flag for the remote lookup:
                // false when a local version exists, true when it is 0.
                status.localVersion = lookup.getLocalVersion(context, libraryName);
                if (status.localVersion != 0) {
                    status.remoteVersion = lookup.getRemoteVersion(context, libraryName, false);
                } else {
                    status.remoteVersion = lookup.getRemoteVersion(context, libraryName, true);
                }
                int localVersion = status.localVersion;
                // Both versions at 0 give 0. Otherwise the result is 1 only when the remote
                // version is strictly greater. For example, local 3 and remote 5 give 1, local 5
                // and remote 5 give -1, and local 0 and remote 2 give 1.
                if (localVersion == 0 && status.remoteVersion == 0) {
                    status.result = 0;
                } else {
                    status.result = localVersion >= status.remoteVersion ? -1 : 1;
                }
                return status;
        }
    }

    /**
     * Validates the encoding hints; this writer supports no format and always throws.
     *
     * @param data the string to be encoded
     * @param format the barcode format
     * @param options the hints and configuration for encoding
     * @return never returns normally
     */
    @Override
    public final EncodedMatrix encodeBarcode(String data, final BarcodeFormat format, Map options) {
        final BarcodeFormat expectedFormat = BarcodeFormat.QR_CODE;
        Charset encoderCharset = StandardCharsets.ISO_8859_1;
        // The hints are parsed before the throw, so a bad hint surfaces as its own exception. An
        // unknown charset name fails in Charset.forName, and a non-numeric error-correction or
        // layer value raises NumberFormatException. The parsed values are then discarded, and a
        // null options map fails at containsKey.
        if (options.containsKey(EncodeHint.CHARACTER_SET)) {
            encoderCharset = Charset.forName(options.get(EncodeHint.CHARACTER_SET).toString());
        }
        if (options.containsKey(EncodeHint.ERROR_CORRECTION)) {
            Integer.parseInt(options.get(EncodeHint.ERROR_CORRECTION).toString());
        }
        if (options.containsKey(EncodeHint.AZTEC_LAYERS)) {
            Integer.parseInt(options.get(EncodeHint.AZTEC_LAYERS).toString());
        }
        // Reached for every input whose hints parse, whatever format was passed in.
        throw new IllegalArgumentException("Can only encode AZTEC, but got ".concat(String.valueOf(expectedFormat)));
    }

    /**
     * Adds a prediction manager click listener to a view if it has not been registered yet.
     * The listener replaces the view's existing click listener through reflection when possible.
     *
     * @param targetView the view to hook
     * @param attachedView the container view in the activity
     * @param activityName the displayed activity class name
     */
    public final void attachClickListener(final View targetView,
            final View attachedView,
            final String activityName) {
        // Views are remembered by hashCode in PredictionManager.viewHashes. The hash is added
        // after the attempt whether or not hooking worked, so each view is tried only once.
        final int viewHash = targetView.hashCode();
        if (!PredictionManager.viewHashes.contains(viewHash)) {
            Object listenerInfo = null;
            final PredictionManager predictionListener =
                    new PredictionManager(targetView, attachedView, activityName);
            Field listenerInfoField = null;
            try {
                Field clickListenerField;
                try {
                    // The listener is swapped by reaching the private View.mListenerInfo and
                    // ListenerInfo.mOnClickListener fields. If either lookup fails, the code falls
                    // back to the public setOnClickListener.
                    listenerInfoField = Class.forName("android.view.View").getDeclaredField("mListenerInfo");
                    clickListenerField = Class.forName("android.view.View$ListenerInfo").getDeclaredField("mOnClickListener");
                } catch (ClassNotFoundException | NoSuchFieldException ignored) {
                    clickListenerField = null;
                }
                if (listenerInfoField != null && clickListenerField != null) {
                    listenerInfoField.setAccessible(true);
                    clickListenerField.setAccessible(true);
                    try {
                        listenerInfoField.setAccessible(true);
                        listenerInfo = listenerInfoField.get(targetView);
                    } catch (IllegalAccessException ignored) {
                    }
                    // A view with no listener-info object yet has nothing to patch, so the public
                    // setter is used instead.
                    if (listenerInfo == null) {
                        targetView.setOnClickListener(predictionListener);
                    } else {
                        // Writing the field directly replaces the stored click listener in place
                        // without going through setOnClickListener.
                        clickListenerField.set(listenerInfo, predictionListener);
                    }
                } else {
                    targetView.setOnClickListener(predictionListener);
                }
            } catch (Exception ignored) {
            }
            PredictionManager.viewHashes.add(viewHash);
        }
    }

    /**
     * Parses a JSON object of rules and adds them to the global rules set.
     *
     * @param json the JSON object to parse
     */
    public final void parseRules(JSONObject json) {
        // Each top-level key is a rule id. Values that are not JSON objects come back null from
        // optJSONObject and are skipped.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String ruleId = keys.next();
            JSONObject rule = json.optJSONObject(ruleId);
            if (rule != null) {
                // optString returns "" for a missing field. A rule without "k" is therefore
                // dropped, and a missing "v" is stored as "".
                String ruleKeys = rule.optString("k");
                String value = rule.optString("v");
                if (ruleKeys.length() == 0) {
                    continue;
                }
                CopyOnWriteArraySet rules = RuleEntry.rules;
                // The keys are split on commas with no limit and no trimming, and empty pieces are
                // kept. For example, "a, b,,c" becomes ["a", " b", "", "c"].
                List split = kotlin.text.StringsKt.split(ruleKeys, new String[]{","}, false, 0);
                // Entries are appended to the shared set, so parsing the same JSON twice leaves
                // two entries for each rule.
                rules.add(new RuleEntry(ruleId, split, value));
            }
        }
    }

    /**
     * Initializes the connection to the billing service through reflection.
     *
     * @param context the caller's context
     */
    public final void initBilling(Context context) {
        // The SkuDetailsParams bridge is resolved once. After the first attempt the flag is set
        // even if the lookup failed, so a null instance stays null and every later call returns at
        // the null check.
        AtomicBoolean bridgeInitialized = BillingBridge.initialized;
        BillingBridge billingBridge;
        if (bridgeInitialized.get()) {
            billingBridge = BillingBridge.instance;
        } else {
            Class<?> paramsClass = SkuDetailsParams.class;
            Class<?> paramsBuilderClass = SkuDetailsParams.Builder.class;
            if (paramsClass != null && paramsBuilderClass != null) {
                java.lang.reflect.Method paramsNewBuilderMethod =
                        ReflectUtils.findMethod(paramsClass, "newBuilder");
                java.lang.reflect.Method setTypeMethod =
                        ReflectUtils.findMethod(paramsBuilderClass, "setType", String.class);
                java.lang.reflect.Method setSkusListMethod =
                        ReflectUtils.findMethod(paramsBuilderClass, "setSkusList", List.class);
                java.lang.reflect.Method paramsBuildMethod =
                        ReflectUtils.findMethod(paramsBuilderClass, "build");
                // All four builder methods must be found by name; if any one is missing,
                // BillingBridge.instance stays unset.
                if (paramsNewBuilderMethod != null
                        && setTypeMethod != null
                        && setSkusListMethod != null
                        && paramsBuildMethod != null) {
                    BillingBridge.instance =
                            new BillingBridge(
                                    paramsClass,
                                    paramsBuilderClass,
                                    paramsNewBuilderMethod,
                                    setTypeMethod,
                                    setSkusListMethod,
                                    paramsBuildMethod);
                }
            }
            bridgeInitialized.set(true);
            billingBridge = BillingBridge.instance;
        }
        if (billingBridge == null) {
            return;
        }
        Class<?> billingClientClass = BillingClient.class;
        Class<?> purchaseClass = Purchase.class;
        Class<?> purResultClass = Purchase.PurchasesResult.class;
        Class<?> skuClass = SkuDetails.class;
        Class<?> purRecordClass = PurchaseHistoryRecord.class;
        Class<?> skuListenerCls = SkuDetailsResponseListener.class;
        Class<?> purListenerCls = PurchaseHistoryResponseListener.class;
        if (billingClientClass == null
                || purResultClass == null
                || purchaseClass == null
                || skuClass == null
                || skuListenerCls == null
                || purRecordClass == null
                || purListenerCls == null) {
            return;
        }
        java.lang.reflect.Method queryPurchasesMethod =
                ReflectUtils.findMethod(billingClientClass, "queryPurchases", String.class);
        java.lang.reflect.Method getPurchasesListMethod =
                ReflectUtils.findMethod(purResultClass, "getPurchasesList");
        java.lang.reflect.Method purchaseGetOriginalJsonMethod =
                ReflectUtils.findMethod(purchaseClass, "getOriginalJson");
        java.lang.reflect.Method skuGetOriginalJsonMethod =
                ReflectUtils.findMethod(skuClass, "getOriginalJson");
        java.lang.reflect.Method purRecordGetOriginalJsonMethod =
                ReflectUtils.findMethod(purRecordClass, "getOriginalJson");
        java.lang.reflect.Method querySkuDetailsMethod =
                ReflectUtils.findMethod(
                        billingClientClass, "querySkuDetailsAsync", billingBridge.paramsClass, skuListenerCls);
        java.lang.reflect.Method queryPurchaseHistoryAsyncMethod =
                ReflectUtils.findMethod(
                        billingClientClass, "queryPurchaseHistoryAsync", String.class, purListenerCls);
        // Every method the connection needs must resolve. If any is missing, the call returns
        // before a client is built and leaves BillingConnection.connection unchanged.
        if (queryPurchasesMethod == null
                || getPurchasesListMethod == null
                || purchaseGetOriginalJsonMethod == null
                || skuGetOriginalJsonMethod == null
                || purRecordGetOriginalJsonMethod == null
                || querySkuDetailsMethod == null
                || queryPurchaseHistoryAsyncMethod == null) {
            return;
        }
        Class<?> builderClass = BillingClient.Builder.class;
        Class<?> updatedListenerClass = PurchasesUpdatedListener.class;
        Object client = null;
        if (builderClass != null && updatedListenerClass != null) {
            Object builder = null;
            java.lang.reflect.Method newBuilderMethod =
                    ReflectUtils.findMethod(billingClientClass, "newBuilder", Context.class);
            java.lang.reflect.Method enablePendingMethod =
                    ReflectUtils.findMethod(builderClass, "enablePendingPurchases");
            java.lang.reflect.Method setListenerMethod =
                    ReflectUtils.findMethod(builderClass, "setListener", updatedListenerClass);
            java.lang.reflect.Method buildMethod = ReflectUtils.findMethod(builderClass, "build");
            // The builder chain runs newBuilder(context) as a static call with a null receiver,
            // then setListener, enablePendingPurchases and build. Each step is invoked on the
            // previous step's return value, so a null at any step leaves client null.
            if (newBuilderMethod != null
                    && enablePendingMethod != null
                    && setListenerMethod != null
                    && buildMethod != null
                    && (builder =
                                    ReflectUtils.invokeMethod(
                                            billingClientClass, newBuilderMethod, null, context))
                            != null) {
                // A dynamic proxy implements PurchasesUpdatedListener, and every call on it is
                // routed to ListenerWrapper(1).
                Object purchaseUpdatedListener =
                        Proxy.newProxyInstance(
                                updatedListenerClass.getClassLoader(),
                                new Class<?>[] {updatedListenerClass},
                                new ListenerWrapper(1));
                Object builderSetListenerResult =
                        ReflectUtils.invokeMethod(
                                builderClass, setListenerMethod, builder, purchaseUpdatedListener);
                if (builderSetListenerResult != null) {
                    Object builderEnablePendingResult =
                            ReflectUtils.invokeMethod(
                                    builderClass, enablePendingMethod, builderSetListenerResult);
                    if (builderEnablePendingResult != null) {
                        client =
                                ReflectUtils.invokeMethod(
                                        builderClass, buildMethod, builderEnablePendingResult);
                    }
                }
            }
        }
        if (client == null) {
            return;
        }
        // The connection is stored in a static field before startConnection runs, replacing any
        // earlier connection.
        BillingConnection.connection =
                new BillingConnection(
                        context,
                        client,
                        billingClientClass,
                        purResultClass,
                        purchaseClass,
                        skuClass,
                        purRecordClass,
                        skuListenerCls,
                        purListenerCls,
                        queryPurchasesMethod,
                        getPurchasesListMethod,
                        purchaseGetOriginalJsonMethod,
                        skuGetOriginalJsonMethod,
                        purRecordGetOriginalJsonMethod,
                        querySkuDetailsMethod,
                        queryPurchaseHistoryAsyncMethod,
                        billingBridge);
        Class<?> stateListenerClass = BillingClientStateListener.class;
        if (stateListenerClass != null) {
            java.lang.reflect.Method startConnectionMethod =
                    ReflectUtils.findMethod(billingClientClass, "startConnection", stateListenerClass);
            if (startConnectionMethod != null) {
                // The state listener is another proxy, routed to ListenerWrapper(0). The invoke
                // result is ignored, and the connection outcome reaches the proxy rather than this
                // method.
                Object listener=Proxy.newProxyInstance(stateListenerClass.getClassLoader(), new Class<?>[] {stateListenerClass}, new ListenerWrapper(0));
                ReflectUtils.invokeMethod(billingClientClass, startConnectionMethod, client, listener);
            }
        }
    }

    /**
     * Generates a JSON initialization payload containing the current timestamp.
     *
     * @return a JSON string with an "init" key set to the current system time in milliseconds
     */
    public final String createInitPayload() {
        JSONObject json = new JSONObject();
        // The JSON holds a single key, the current epoch milliseconds. If put threw, the caught
        // exception would leave the empty object "{}".
        try {
            json.put("init", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    /**
     * Builds a Facebook dialog URI using the given dialog name and parameters.
     *
     * @param action the dialog action (e.g., "oauth" for OAuth dialogs)
     * @param bundle query parameters to append to the URI
     * @return the fully-formed dialog URI
     */
    public final Uri buildDialogUri(String action, Bundle bundle) {
        // Kind 7 uses the mobile domain with the Graph API version, then "/dialog/", then the
        // action as its path. Every other kind uses getInstagramMobileDomain with the same path,
        // except "oauth", which maps to the fixed, unversioned "oauth/authorize".
        switch (this.kind) {
            case 7:
                return Logger2.buildUri(
                        SdkUtils.getMobileDomain(),
                        FacebookSdk.getGraphApiVersion() + "/dialog/" + action,
                        bundle);
            default:
                // Objects.equals tolerates a null action. A null therefore falls through to the
                // versioned path and is concatenated as the text "null".
                if (Objects.equals(action, "oauth")) {
                    return Logger2.buildUri(
                            SdkUtils.getInstagramMobileDomain(), "oauth/authorize", bundle);
                }
                return Logger2.buildUri(
                        SdkUtils.getInstagramMobileDomain(),
                        FacebookSdk.getGraphApiVersion() + "/dialog/" + action,
                        bundle);
        }
    }

    @Override
    public final boolean accepts(final Object call) {
        // The argument is never inspected; only kind 28 returns false, and every other kind
        // accepts.
        switch (this.kind) {
            case 28:
                return false;
            default:
                return true;
        }
    }

    /**
     * Returns the request code derived from the SDK's callback request code offset.
     *
     * @return the callback request code offset
     */
    public final int getRequestCode() {
        // The offset is returned as is, with nothing added to it.
        return FacebookSdk.getCallbackRequestCodeOffset();
    }

    /**
     * Runs the initializer and returns the SDK version constant.
     *
     * @return the SDK version as an integer
     */
    public final int getIntegrationVersion() {
        // Initializer.init runs on every call, before the constant is read.
        Initializer.init();
        return SdkInfo.VERSION;
    }

    /**
     * Logs a suggested event, either through the event logger or as a request
     * carrying the dense features and button text.
     *
     * @param eventId the name of the suggested event
     * @param buttonText the text of the clicked button
     * @param denseFeatures the dense feature values sent with the event
     */
    public final void logSuggestedEvent(
            final String eventId,
            final String buttonText,
            final float[] denseFeatures) {
        // The two sets are checked in order. An id in loggedEvents is logged locally and returns,
        // even if it is also in denseEvents, and an id in neither set is silently dropped.
        if (SuggestedEvents.loggedEvents.contains(eventId)) {
            Context applicationContext = FacebookSdk.getApplicationContext();
            // A new EventLoggerProvider is built from the application context on each call.
            EventLogger logger = new EventLoggerProvider(applicationContext).logger;
            Bundle params = new Bundle();
            params.putString("_is_suggested_event", "1");
            params.putString("_button_text", buttonText);
            logger.log(eventId, params);
            return;
        }
        if (SuggestedEvents.denseEvents.contains(eventId)) {
            Bundle params = new Bundle();
            try {
                params.putString("event_name", eventId);
                JSONObject eventJSON = new JSONObject();
                StringBuilder denseBuilder = new StringBuilder();
                // Every feature is followed by a comma, trailing one included. {0.5f, 1.0f} gives
                // "0.5,1.0,", and an empty array gives "". A null array fails here, but only on
                // this dense path.
                for (float f : denseFeatures) {
                    denseBuilder.append(f).append(",");
                }
                eventJSON.put("dense", denseBuilder.toString());
                eventJSON.put("button_text", buttonText);
                params.putString("metadata", eventJSON.toString());
                // The graph path is the application id followed by "/suggested_events". Locale.US
                // keeps the formatting independent of the device locale.
                ConfigSnapshot request =
                        ConfigSnapshot.factory.create(
                                null,
                                String.format(
                                        Locale.US,
                                        "%s/suggested_events",
                                        FacebookSdk.getApplicationId()),
                                null,
                                null);
                request.parameters = params;
                request.execute();
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public final String toString() {
        // Only kind 27 has a custom name; every other kind uses Object's default text.
        switch (this.kind) {
            case 27:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }

}
