/*
 * Static helpers for several jobs: sending an event batch to a bound remote service, reading the
 * object stored under the "sentry:typeCheckHint" key of an EventHint, building ServiceComponent
 * registrations, resolving theme attributes and colors, filling domain patterns, and wrapping or
 * unwrapping Failure and DeferredValue results. The remote path runs findRemoteServiceIntent,
 * binds, waits on the connection, builds and sends a bundle, then unbinds. createTypeCheckHint
 * writes the hint key, and shouldReportEvent, hasTypeCheckHint, logTypeCheckHint, handleTypedHint
 * and getTypeCheckHint all read it, so they must agree on that key. Instances serve as a
 * ServiceContainer whose get and getAll resolve types through findProvider and getProviderSet.
 */
package app.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.facebook.FacebookSdk;
import com.google.android.material.resources.MaterialAttributes;
import com.garlavia.widgets.ScrollableSlider;

import app.error.Strings;
import app.receiver.ReceiverService;
import app.receiver.ReceiverServiceProxy;
import app.receiver.ReceiverServiceStub;
import app.recycler.SliderResetTask;

import support.DeferredValue;
import support.EmptyState;
import support.Logger2;

import buffers.BufferPolicy;

import adjustments.AdjustmentType;

import flows.BufferedEventFlow;
import flows.EventFlow;

import id.StateMarker;

import io.sentry.android.core.t_2;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import reporting.EventHint;
import reporting.ReportLogger;
import reporting.Severity;

import components.ComponentBuilder;
import components.ServiceComponent;
import components.ServiceContainer;
import components.ServiceDependency;

import providers.ProviderFactory;
import providers.SenderImpl;
import providers.ValueExtractor;

import factories.ComponentFactory;
import hinttypes.ErrorHintType;
import handlers.HintHandler;
import tasks.SelectedTask;
import packages.PackageChecker;
import colors.ColorMath;
import injection.ProviderHolder;
import results.Failure;
import v4.AppContext;
import tracking.EventCollector;
import kotlin.jvm.internal.Intrinsics;

public abstract class SdkUtils implements ServiceContainer {
    public static Boolean cachedResult;
    public static final EventCollector emptyCollector = new EventCollector();
    public static final EventCollector[] collectors = {SdkUtils.emptyCollector};
    public static final int[] channelCounts = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    public static final int[] sampleRates = {-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000,
            48000, -1, -1};
    public static final int[] bitrates = {64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280,
            1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};
    public static final StateMarker completingAlready = new StateMarker("COMPLETING_ALREADY");
    public static final StateMarker completingWaitingChildren = new StateMarker("COMPLETING_WAITING_CHILDREN");
    public static final StateMarker completingRetry = new StateMarker("COMPLETING_RETRY");
    public static final StateMarker tooLateToCancel = new StateMarker("TOO_LATE_TO_CANCEL");
    public static final StateMarker sealedMarker = new StateMarker("SEALED");
    public static final EmptyState emptyInactive = new EmptyState(false);
    public static final EmptyState emptyActive = new EmptyState(true);
    public static final StateMarker noValue = new StateMarker("NO_VALUE");
    public static final AppContext appContext = new AppContext(19);

    /**
     * Returns SERVICE_NOT_AVAILABLE when no verified intent is found or the binder is still null
     * after the wait. It returns OPERATION_SUCCESS once a binder is present, even when buildBundle
     * returns null and nothing is sent. It returns SERVICE_ERROR when binding fails, the wait is
     * interrupted or the remote call throws.
     */
    public static RemoteCallResult sendEventsViaService(EventBatch requestBatch, String region, List<String> optOutPreferences) {
        // Default for every path below that does not set result explicitly, including a failed
        // bind.
        RemoteCallResult result = RemoteCallResult.SERVICE_ERROR;
        RemoteCallResult serviceStatus = RemoteCallResult.SERVICE_NOT_AVAILABLE;
        Context applicationContext = FacebookSdk.getApplicationContext();
        Intent serviceIntent = findRemoteServiceIntent(applicationContext);
        if (serviceIntent != null) {
            RemoteServiceConnection connection = new RemoteServiceConnection();
            // Flag 1 is Context.BIND_AUTO_CREATE; a false return skips the try block, so result
            // stays SERVICE_ERROR and no unbind is attempted.
            if (applicationContext.bindService(serviceIntent, connection, 1)) {
                try {
                    // Waits at most five seconds; the outcome of the wait is not checked, so only
                    // a null binder afterward leads to SERVICE_NOT_AVAILABLE.
                    connection.latch.await(5L, TimeUnit.SECONDS);
                    IBinder remoteBinder = connection.binder;
                    if (remoteBinder != null) {
                        ReceiverService receiverService = ReceiverServiceStub.asInterface(remoteBinder);
                        Bundle bundle = EventBundler.buildBundle(requestBatch, region, optOutPreferences);
                        if (bundle != null) {
                            ReceiverServiceProxy receiverServiceProxy = (ReceiverServiceProxy) receiverService;
                            receiverServiceProxy.sendBundle(bundle);
                            Logger2.logDebug("g", Intrinsics.stringPlus("Successfully sent events to the remote service: ", bundle));
                        }
                        result = RemoteCallResult.OPERATION_SUCCESS;
                    } else {
                        result = serviceStatus;
                    }
                } catch (InterruptedException interruptedException) {
                    Logger2.logError("g", interruptedException);
                } catch (RemoteException remoteException) {
                    Logger2.logError("g", remoteException);
                } finally {
                    // Runs after every successful bind, whether the send completed or threw, so
                    // the binding is released on each of those paths.
                    applicationContext.unbindService(connection);
                    Logger2.logDebug("g", "Unbound from the remote service");
                }
            }
        } else {
            result = serviceStatus;
        }
        return result;
    }

    /**
     * True unless the stored hint object is an ErrorHintType that is not also a t_2; when no hint
     * is stored, isInstance(null) is false, so the result is true.
     */
    public static boolean shouldReportEvent(EventHint hint) {
        return !ErrorHintType.class.isInstance(hint.map.get("sentry:typeCheckHint")) || t_2.class.isInstance(hint.map.get("sentry:typeCheckHint"));
    }

    public static EventFlow createSuspendingFlow() {
        return new BufferedEventFlow(0, 0, BufferPolicy.SUSPEND);
    }

    /**
     * Keys the component on SenderImpl.class with kind 1, and its factory is handed a SenderImpl
     * built here from name and value.
     */
    public static ServiceComponent createSenderComponent(String name, String value) {
        SenderImpl senderImpl = new SenderImpl(name, value);
        ComponentBuilder componentBuilder = ServiceComponent.builder(SenderImpl.class);
        componentBuilder.kind = 1;
        componentBuilder.factory = new ComponentFactory(senderImpl, 0);
        return componentBuilder.build();
    }

    /**
     * Writes error under the same key that the hint readers in this class look up.
     */
    public static EventHint createTypeCheckHint(Object error) {
        EventHint hint = new EventHint();
        hint.put("sentry:typeCheckHint", error);
        return hint;
    }

    /**
     * Unlike createSenderComponent, this declares a dependency on Context and gives construction
     * to a ProviderFactory holding name and extractor, so no SenderImpl is built up front.
     */
    public static ServiceComponent createProviderComponent(String name, ValueExtractor extractor) {
        ComponentBuilder componentBuilder = ServiceComponent.builder(SenderImpl.class);
        componentBuilder.kind = 1;
        componentBuilder.addDependency(new ServiceDependency(Context.class, 1, 0));
        ProviderFactory providerFactory = new ProviderFactory(name, extractor);
        componentBuilder.factory = providerFactory;
        return componentBuilder.build();
    }

    /**
     * Resolves against the view's own context and passes the view's canonical class name;
     * resolveOrThrow throws instead of returning a fallback when the theme lacks the attribute.
     */
    public static int getViewThemeAttribute(View view, int constantId) {
        return MaterialAttributes.resolveOrThrow(view.getContext(), constantId, view.getClass().getCanonicalName());
    }

    /**
     * Returns the raw data of the resolved TypedValue, which for a color attribute is the color
     * int; an unresolved attribute yields defaultColor unchanged.
     */
    public static int getThemeColorOrDefault(Context context, int attributeResourceId, int defaultColor) {
        TypedValue value = MaterialAttributes.resolve(context, attributeResourceId);
        if (value != null) {
            return value.data;
        }
        return defaultColor;
    }

    /**
     * Builds the mobile host by filling the "m.%s" pattern with the domain that FacebookSdk
     * reports.
     */
    public static final String getMobileDomain() {
        Object[] args = new Object[1];
        String domain = FacebookSdk.getFacebookDomain();
        args[0] = domain;
        return Strings.format(args, 1, "m.%s", "java.lang.String.format(format, *args)");
    }

    /**
     * Same pattern as getMobileDomain, filled with the Instagram domain instead.
     */
    public static final String getInstagramMobileDomain() {
        Object[] args = new Object[1];
        String domain = FacebookSdk.getInstagramDomain();
        args[0] = domain;
        return Strings.format(args, 1, "m.%s", "java.lang.String.format(format, *args)");
    }

    public static final String getGraphUrl() {
        Object[] args = new Object[1];
        String domain = FacebookSdk.getGraphDomain();
        args[0] = domain;
        return Strings.format(args, 1, "https://graph.%s", "java.lang.String.format(format, *args)");
    }

    /**
     * Catches Throwable rather than only NameNotFoundException, so any failure to read this app's
     * own package is logged at ERROR and turned into null; callers must handle null.
     */
    public static PackageInfo getPackageInfoSafe(Context context, int flags, ReportLogger reportLogger) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
            return packageInfo;
        } catch (Throwable e) {
            reportLogger.log(Severity.ERROR, "Error getting package info.", e);
            return null;
        }
    }

    /**
     * Checks the two hard-coded packages in order and returns the first intent whose package both
     * resolves a "ReceiverService" service and passes PackageChecker.verifyPackage; if neither
     * qualifies, the result is null.
     */
    public static final Intent findRemoteServiceIntent(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // A null PackageManager skips both checks and yields null.
        if (packageManager != null) {
            Intent katanaIntent = new Intent("ReceiverService");
            katanaIntent.setPackage("com.facebook.katana");
            if (packageManager.resolveService(katanaIntent, 0) != null) {
                if (PackageChecker.verifyPackage(context, "com.facebook.katana")) {
                    return katanaIntent;
                }
            }
            Intent wakizashiIntent = new Intent("ReceiverService");
            wakizashiIntent.setPackage("com.facebook.wakizashi");
            if (packageManager.resolveService(wakizashiIntent, 0) != null) {
                if (PackageChecker.verifyPackage(context, "com.facebook.wakizashi")) {
                    return wakizashiIntent;
                }
            }
        }
        return null;
    }

    /**
     * Only the type of the stored object matters; null or any non-ErrorHintType value gives false.
     */
    public static boolean hasTypeCheckHint(EventHint hint) {
        return ErrorHintType.class.isInstance(hint.map.get("sentry:typeCheckHint"));
    }

    /**
     * Converts the RGB channels to CIE XYZ in a per-thread buffer and reports light when the
     * luminance Y is above 0.5; alpha is ignored. For example, white 0xFFFFFFFF scales each
     * channel to 1.0, which linearizes to 1.0, so Y = 0.2126 + 0.7152 + 0.0722 = 1.0 and the
     * result is true. Mid gray 0xFF808080 gives 128/255 ≈ 0.502, which linearizes to about 0.216,
     * so Y ≈ 0.216 and the result is false.
     */
    public static boolean isLightColor(int color) {
        // Color 0 skips the math; its luminance would be zero anyway, so the answer is the same.
        if (color != 0) {
            // ColorMath.tempArray is a ThreadLocal, so each thread allocates its three-slot array
            // once and reuses it on later calls.
            ThreadLocal xyzHolder = ColorMath.tempArray;
            double[] xyz = (double[]) xyzHolder.get();
            if (xyz == null) {
                xyz = new double[3];
                xyzHolder.set(xyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            // A buffer created just above always has length 3, so only a differently sized array
            // already held in the ThreadLocal reaches this throw.
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            // sRGB to CIE XYZ; the Y component is the relative luminance
            double redScaled = red / 255.0;
            double redLinear;
            // Piecewise sRGB decode: values below 0.04045 lie on the linear segment and the rest
            // follow the 2.4 power curve. For example, red 10 scales to 0.039 and becomes 0.0030,
            // while red 200 scales to 0.784 and becomes about 0.578.
            if (redScaled < 0.04045) {
                redLinear = redScaled / 12.92;
            } else {
                redLinear = Math.pow((redScaled + 0.055) / 1.055, 2.4);
            }
            double greenScaled = green / 255.0;
            double greenLinear = greenScaled < 0.04045 ? greenScaled / 12.92 : Math.pow((greenScaled + 0.055) / 1.055, 2.4);
            double blueScaled = blue / 255.0;
            double blueLinear = blueScaled < 0.04045 ? blueScaled / 12.92 : Math.pow((blueScaled + 0.055) / 1.055, 2.4);
            // The rows are the standard sRGB-to-XYZ weights for the D65 white point; multiplying
            // by 100 puts each component on a 0 to 100 scale.
            xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0;
            xyz[1] = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0;
            xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0;
            // Dividing by 100 undoes that scaling, so the threshold is half of full luminance.
            if (xyz[1] / 100.0 > 0.5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scales the overlay's own alpha by factor, rounds it, then composites the overlay over
     * backgroundColor. For example, overlay alpha 200 with factor 0.5 is drawn at alpha 100. The
     * product must stay within 0 to 255, since setAlphaComponent rejects alphas outside that
     * range.
     */
    public static int blendColorAlpha(int backgroundColor, int overlayColor, float factor) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * factor)), backgroundColor);
    }

    /**
     * Passes the stored hint object to AdjustmentType.INSTANCE.apply only when it is a t_2; any
     * other or absent object is left alone.
     */
    public static void logTypeCheckHint(EventHint hint) {
        AdjustmentType adjustment = AdjustmentType.INSTANCE;
        Object hintObj = hint.map.get("sentry:typeCheckHint");
        if (t_2.class.isInstance(hint.map.get("sentry:typeCheckHint")) && hintObj != null) {
            adjustment.apply(hintObj);
        }
    }

    /**
     * Hands the stored hint to handler only when it is an instance of cls. Otherwise, including
     * when nothing is stored, Logger2.logWrongType receives cls and the actual object along with
     * reportLogger.
     */
    public static void handleTypedHint(EventHint hint, Class<?> cls, ReportLogger reportLogger, HintHandler handler) {
        Object hintObj = getTypeCheckHint(hint);
        if (cls.isInstance(hintObj)) {
            handler.handle(hintObj);
        } else {
            Logger2.logWrongType(cls, hintObj, reportLogger);
        }
    }

    @Override
    public Object get(Class type) {
        // Returns null when findProvider has nothing for type; otherwise it returns the provider's
        // value.
        ProviderHolder provider = findProvider(type);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    @Override
    public Set getAll(Class type) {
        // Used without a null check, so getProviderSet must return a holder for every type asked
        // for.
        return (Set) getProviderSet(type).get();
    }

    public static final void postSetSelected(ScrollableSlider scrollableSlider, boolean selected) {
        // Rejects a null slider, then hands a SelectedTask carrying the flag to the slider's post
        // method rather than setting it in this call.
        Intrinsics.checkNotNullParameter(scrollableSlider, "view");
        scrollableSlider.post(new SelectedTask(scrollableSlider, selected, 1));
    }

    public static final void postSetProgress(ScrollableSlider scrollableSlider, float progress) {
        // Same pattern as postSetSelected, with a SliderResetTask carrying the progress value.
        Intrinsics.checkNotNullParameter(scrollableSlider, "view");
        scrollableSlider.post(new SliderResetTask(scrollableSlider, progress, 1));
    }

    /**
     * Throws the cause stored in a Failure without a throws clause, even when it is a checked
     * exception; any other value, including null, returns normally.
     */
    public static final void rethrowIfFailure(Object result) {
        try {
            if (result instanceof Failure) {
                // This throw lands in the catch just below, which passes the same Throwable
                // through rethrow.
                throw ((Failure) result).cause;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the value inside a DeferredValue when that value is non-null; a DeferredValue
     * holding null, and any other object, comes back as is. For example, a DeferredValue wrapping
     * "x" yields "x", but one wrapping null yields the DeferredValue itself.
     */
    public static final Object unwrapDeferredValue(Object result) {
        DeferredValue deferred;
        if (result instanceof DeferredValue) {
            deferred = (DeferredValue) result;
        } else {
            deferred = null;
        }
        if (deferred != null && deferred.value != null) {
            return deferred.value;
        }
        return result;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so th is thrown whatever its type; the
        // RuntimeException return type lets callers write throw rethrow(x) to mark that path as
        // ending.
        throw (T) th;
    }

    public static final Object createFailure(Throwable exception) {
        // Wraps a non-null exception so it can travel as a plain Object and later be thrown again
        // by rethrowIfFailure.
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Failure(exception);
    }

    public static Object requireProvided(Object obj) {
        // Throws NullPointerException with this message when obj is null; otherwise obj is
        // returned unchanged.
        Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
        return obj;
    }

    public static void addSuppressedSafely(Throwable primary, Throwable suppressed) {
        try {
            Class<?>[] parameterTypes = {Throwable.class};
            // Calls Throwable.addSuppressed reflectively, and the empty catch swallows any
            // Exception. If the lookup or the call fails, including for a null primary, suppressed
            // is dropped and primary is left as it was.
            Throwable.class.getDeclaredMethod("addSuppressed", parameterTypes).invoke(primary, suppressed);
        } catch (Exception e) {
        }
    }

    public static void closeQuietly(Closeable closeable) {
        // Null is ignored and an IOException from close is swallowed; a RuntimeException from
        // close still propagates.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static Object getTypeCheckHint(EventHint hint) {
        // Raw lookup used by handleTypedHint, reading the key that createTypeCheckHint writes.
        return hint.map.get("sentry:typeCheckHint");
    }

    public static String getVersionCodeString(PackageInfo packageInfo) {
        // getLongVersionCode carries versionCodeMajor in its upper 32 bits, so the string can
        // differ from the plain versionCode; the method exists only from API 28.
        return Long.toString(packageInfo.getLongVersionCode());
    }
}
