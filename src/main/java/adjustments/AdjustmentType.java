/*
 * Four singleton callbacks share one class and differ only by kind, so one instance can be passed
 * where a link-session listener or an RxJava error consumer is expected. The two callback methods
 * only write to the Android log.
 */
package adjustments;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

import links.LinkSession;

import org.json.JSONObject;

/**
 * Small callbacks held as one class, by kind: SESSION_CALLBACK gets the deep-link session's result, DEFAULT and
 * NONE take the errors of the editor's background work, INSTANCE adjusts a crash-report hint (library case).
 */
public final class AdjustmentType implements LinkSession.Listener, Consumer<Throwable> {
    public static final AdjustmentType INSTANCE = new AdjustmentType(0);
    public static final AdjustmentType SESSION_CALLBACK = new AdjustmentType(1);
    public static final AdjustmentType DEFAULT = new AdjustmentType(2);
    public static final AdjustmentType NONE = new AdjustmentType(3);

    public final int kind;

    private AdjustmentType(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitFinished(JSONObject referringParams, String error) {
        // A non-null error wins: params are logged only when error is null, so a result that
        // carries both is reported as a warning.
        if (error != null) {
            Log.w("BranchSDK", "link session failed: " + error);
        } else {
            Log.i("BranchSDK", "link session params " + referringParams);
        }
    }

    @Override
    public void accept(Throwable error) {
        // The whole Throwable goes to Log.e, so its stack trace is logged as well as the message.
        Log.e("Garlavia", "background work failed", error);
    }

    public void apply(Object hint) {
    }
}
