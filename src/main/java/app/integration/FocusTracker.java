/*
 * Reacts to global focus changes by wrapping each view that lost or gained focus in a
 * FocusRunnable and running it on the main thread. It runs the runnable directly when already on
 * that thread and posts it through a main-looper Handler otherwise. The activity is held weakly,
 * so the tracker does not keep it alive.
 */
package app.integration;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.focus.FocusRunnable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FocusTracker implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public static final TrackerSupport DEFAULT = new TrackerSupport(null, 0);
    public static final HashMap registry = new HashMap();
    public final WeakReference activityRef;
    public final Handler handler;
    public final AtomicBoolean registered;
    public final LinkedHashSet views;

    public FocusTracker(Activity activity) {
        this.views = new LinkedHashSet();
        this.handler = new Handler(Looper.getMainLooper());
        this.activityRef = new WeakReference(activity);
        this.registered = new AtomicBoolean(false);
    }

    public final void handleFocusView(View view) {
        final FocusRunnable focusRunnable = new FocusRunnable(view, this, 20);
        // On the UI thread the runnable runs before this call returns; from any other thread it is
        // queued and runs later.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            focusRunnable.run();
        } else {
            this.handler.post(focusRunnable);
        }
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // The view losing focus is handled before the one gaining it. A null side, as when focus
        // comes from or goes to no view, is skipped.
        if (oldFocus != null) {
            handleFocusView(oldFocus);
        }
        if (newFocus != null) {
            handleFocusView(newFocus);
        }
    }
}
