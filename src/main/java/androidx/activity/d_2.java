/*
 * Runs one of 24 small tasks chosen by an int kind, casting a single target object to the type
 * that kind expects, so a mismatched target fails with ClassCastException when run. The tasks
 * include scanning installed asset packs, writing staleness markers, settling a bottom sheet,
 * timing out a wake lock or an RPC, draining an event queue, stepping a list auto-scroll,
 * rebuilding a panel menu, undoing a service binding and forwarding back presses. Kind 9 and any
 * value outside 0 to 23 take the default branch, while kind 0 leaves the switch and reaches the
 * back-press call at the end. The auto-scroll kind re-posts this same runnable each animation
 * frame until it stops.
 */
package androidx.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.o1_2;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ListViewCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import holders.AppServiceHolder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import binding.BindingRecord;
import binding.Connections;

import connection.ServiceConnectionHolder;

import measurement.AppMeasurementHost;
import measurement.AppServiceImpl;
import measurement.BackgroundEvent;
import measurement.ServiceClient;

import callbacks.ContextHolder;
import callbacks.ContextRunnable;

import panel.MenuPanel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;

import packs.AssetLocation;
import packs.AssetPackState;
import packs.JsonUtils;
import packs.PackProvider;
import packs.PackStorage;

import drawable.ProgressDrawable;

import wakelock.WakeLock;

import tasks.ItemList;
import tasks.RpcCall;
import tasks.Session;
import tasks.SessionHolder;

import org.json.JSONObject;

import widgets.ScrollContainer;
import widgets.Scroller;

import sheets.AnalyticsSession;
import sheets.BottomSheetTask;

import events.Event;
import events.EventQueue;

import refresh.ViewUpdater;

import updates.UpdateManager;
import updates.UpdateType;
import updates.UpdateWorker;

/**
 * Runnable shared by several tasks; {@link #kind} selects the task and {@link #target} is its target.
 */
public final class d_2
implements Runnable {
    /**
     * Its runtime type must match what the chosen kind casts it to, which differs for every
     * branch.
     */
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // There is no case 9, so kind 9 runs the default branch together with out-of-range values,
        // while kind 0 falls through to the back-press code after the switch.
        switch (this.kind) {
            default: {
                // The context is read before the pending check and handed to a ContextRunnable
                // posted on the main looper, so that work runs on the main thread. When pending is
                // null, nothing is posted.
                Context context = (Context)((ContextHolder)this.target).contextRef.get();
                if (((ContextHolder)this.target).pending != null) {
                    new Handler(Looper.getMainLooper()).post(new ContextRunnable(this, context));
                    return;
                }
                return;
            }
            case 23: {
                JsonUtils.handle(JsonUtils.read((JSONObject)this.target, ""));
                return;
            }
            case 22: {
                ((UpdateWorker)this.target).manager.update();
                return;
            }
            case 21: {
                UpdateManager updateManager = (UpdateManager)this.target;
                // The wait-lock state is set before update runs, so that update already sees it.
                updateManager.state.set(UpdateType.USER_SET_WAIT_LOCK);
                updateManager.update();
                return;
            }
            case 20: {
                PackProvider packProvider = (PackProvider)this.target;
                AssetPackState assetPackState = (AssetPackState)packProvider.stateProvider.get();
                PackStorage packStorage = packProvider.storage;
                // Pack names map first to asset locations, and then only names that resolved to a
                // location get a packInfo entry in the map submitted to the pack state.
                HashMap packInfos = new HashMap();
                HashMap locations = new HashMap();
                try {
                    for (File file : (ArrayList<File>)packStorage.packDirectories()) {
                        String path = packStorage.packPath(file.getName());
                        AssetLocation location = null;
                        // A pack whose path lookup returns null gets no location and is skipped.
                        if (path != null) {
                            File assets = new File(path, "assets");
                            if (assets.isDirectory()) {
                                // getCanonicalPath can throw IOException. Because the catch sits
                                // outside the loop, that ends the scan, but packs located so far
                                // are still submitted below.
                                String canonicalPath = assets.getCanonicalPath();
                                location = new AssetLocation(path, canonicalPath);
                            } else {
                                PackStorage.logger.log("Failed to find assets directory: %s", assets);
                            }
                        }
                        if (location == null) continue;
                        locations.put(file.getName(), location);
                    }
                }
                catch (IOException iOException) {
                    PackStorage.logger.log("Could not process directory while scanning installed packs: %s", iOException);
                }
                for (String name : (Set<String>)locations.keySet()) {
                    packInfos.put(name, packStorage.packInfo(name));
                }
                ItemList result = assetPackState.submit(packInfos);
                Executor executor = (Executor)packProvider.executorProvider.get();
                PackStorage storage = packProvider.storage;
                // Success and failure listeners both run on executors taken from the provider. The
                // success listener receives the pack storage.
                result.addSuccessListener(executor, new com.google.android.material.datepicker.i_2(storage));
                result.addFailureListener((Executor)packProvider.executorProvider.get(), AnalyticsSession.LISTENER);
                return;
            }
            case 19: {
                PackStorage packStorage = (PackStorage)this.target;
                for (File file : (ArrayList<File>)packStorage.packDirectories()) {
                    // listFiles returns null for a non-directory or on an I/O error, and such
                    // entries are skipped.
                    boolean missing = file.listFiles() == null;
                    if (missing) continue;
                    PackStorage.clean(file);
                    long version = PackStorage.latestVersion(file, false);
                    // Versions that no longer match the app are marked stale.
                    if (packStorage.versionProvider.get() != version) {
                        // The marker goes inside the version's subdirectory. For example, a latest
                        // version of 3 that differs from the provider value creates
                        // pack/3/stale.tmp. createNewFile leaves an existing marker untouched.
                        File marker = new File(new File(file, String.valueOf(version)), "stale.tmp");
                        try {
                            marker.createNewFile();
                        }
                        catch (IOException iOException) {
                            PackStorage.logger.log("Could not write staleness marker.");
                        }
                    }
                    // After the marker step, every child of the pack directory is cleaned as well.
                    File[] files = file.listFiles();
                    int count = files.length;
                    int index = 0;
                    while (index < count) {
                        File child = files[index];
                        PackStorage.clean(child);
                        ++index;
                    }
                }
                return;
            }
            case 18: {
                BottomSheetTask task = (BottomSheetTask)this.target;
                // The flag is reset before either settling path runs.
                task.flag = false;
                u0.d_2 dragHelper = task.dragHelper;
                // While the drag helper still reports settling, settling continues toward the
                // stored state; otherwise the state is applied only while the sheet is settling.
                if (dragHelper != null && dragHelper.h()) {
                    task.continueSettling(task.state);
                    return;
                }
                BottomSheetBehavior behavior = (BottomSheetBehavior)task.behavior;
                if (behavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
                    behavior.setState(task.state);
                }
                return;
            }
            case 17: {
                // The session is closed under its lock, but the field itself is not cleared, so a
                // later run may close the same session again.
                synchronized (((SessionHolder)this.target).lock) {
                    Object session = ((SessionHolder)this.target).session;
                    if (session != null) {
                        ((Session)session).close();
                    }
                    return;
                }
            }
            case 16: {
                WakeLock wakeLock = (WakeLock)this.target;
                synchronized (wakeLock.lock) {
                    // Nothing happens if the lock is no longer held. If it is still held after
                    // forceRelease, state is set to 1 and release is called once more.
                    if (wakeLock.isHeld()) {
                        StringBuilder message = new StringBuilder();
                        message.append(wakeLock.tag);
                        message.append(" ** IS FORCE-RELEASED ON TIMEOUT **");
                        Log.e("WakeLock", message.toString());
                        wakeLock.forceRelease();
                        if (wakeLock.isHeld()) {
                            wakeLock.state = 1;
                            wakeLock.release();
                        }
                    }
                    return;
                }
            }
            case 15: {
                BackgroundEvent event = (BackgroundEvent)this.target;
                AppServiceHolder holder = event.owner;
                long timestamp = event.timestamp;
                long sessionId = event.sessionId;
                ((AppServiceImpl)holder.owner).checkInit();
                ((AppMeasurementHost)((AppServiceImpl)holder.owner).app).getLogger().info.log("Application going to the background");
                ((AppMeasurementHost)((AppServiceImpl)holder.owner).app).getPrefs().sessionFlag.set(true);
                Bundle bundle = new Bundle();
                // The client is flushed and a dispatch with the session id is made only when the
                // session manager is not disabled. The _ab event is logged at the recorded
                // timestamp either way, with an empty bundle.
                if (!((AppMeasurementHost)((AppServiceImpl)holder.owner).app).sessionManager.isDisabled()) {
                    ((ServiceClient)((AppServiceImpl)holder.owner).helper.client).flush();
                    ((AppServiceImpl)holder.owner).helper.dispatch(false, false, sessionId);
                }
                ((AppMeasurementHost)((AppServiceImpl)holder.owner).app).getEvents().logEvent("auto", "_ab", timestamp, bundle);
                return;
            }
            case 14: {
                RpcCall rpcCall = (RpcCall)this.target;
                // The warning is logged only when fail reports true, so a call that has already
                // completed produces no log.
                if (rpcCall.fail(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            case 13: {
                EventQueue eventQueue = (EventQueue)this.target;
                // Dispatches queued events until the thread is interrupted; the interrupt is restored
                // and the task ends.
                while (true) {
                    try {
                        while (true) {
                            // Only an InterruptedException ends this loop quietly. Any other
                            // exception from remove or dispatch propagates out of run.
                            eventQueue.dispatch((Event)eventQueue.queue.remove());
                        }
                    }
                    catch (InterruptedException interruptedException) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 12: {
                com.bumptech.glide.o_2 glideTarget = (com.bumptech.glide.o_2)this.target;
                glideTarget.v.m(glideTarget);
                return;
            }
            case 11: {
                ((ViewUpdater)this.target).update();
                return;
            }
            case 10: {
                lifecycle.ProcessState owner = (lifecycle.ProcessState)this.target;
                // ON_PAUSE is dispatched only when u is 0. ON_STOP follows only when t is 0 and v
                // has been set, either here or before, so with u and t both 0 a single run
                // dispatches ON_PAUSE and then ON_STOP.
                if (owner.u == 0) {
                    owner.v = true;
                    owner.y.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                if (owner.t != 0) return;
                if (!owner.v) return;
                owner.y.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                owner.w = true;
                return;
            }
            case 8: {
                ((u0.d_2)this.target).r(0);
                return;
            }
            case 7: {
                ScrollContainer container = (ScrollContainer)this.target;
                // An inactive container ends the task without re-posting it.
                if (!container.active) return;
                // A fresh start resets the scroller's timing to now, with no end time and progress
                // at 0.5.
                if (container.started) {
                    container.started = false;
                    Scroller restarted = container.scroller;
                    long l = AnimationUtils.currentAnimationTimeMillis();
                    restarted.startTime = l;
                    restarted.endTime = -1L;
                    restarted.lastTime = l;
                    restarted.progress = 0.5f;
                }
                Scroller scroller = ((ScrollContainer)this.target).scroller;
                boolean finished = true;
                // Scrolling counts as finished only once an end time is set and the current time
                // is past end time plus duration. With end 1000 and duration 500, it is still
                // running at 1400 and finished at 1600.
                if (scroller.endTime <= 0L || AnimationUtils.currentAnimationTimeMillis() <= scroller.endTime + scroller.duration) {
                    finished = false;
                }
                // If scrolling is finished or computeScroll returns false, the container is marked
                // inactive and the runnable is not re-posted.
                if (!finished && ((ScrollContainer)this.target).computeScroll()) {
                    ScrollContainer scrolling = (ScrollContainer)this.target;
                    // A single cancel event at 0,0 is sent to the view, and the flag is
                    // cleared so it goes out once.
                    if (scrolling.touchCancelled) {
                        scrolling.touchCancelled = false;
                        long uptime = SystemClock.uptimeMillis();
                        MotionEvent motionEvent = MotionEvent.obtain(uptime, uptime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        scrolling.view.onTouchEvent(motionEvent);
                        motionEvent.recycle();
                    }
                    // A zero lastTime means timing was never started. The restart branch above
                    // always sets it to the current time.
                    if (scroller.lastTime == 0L) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    float value = scroller.interpolate(now);
                    long elapsed = now - scroller.lastTime;
                    scroller.lastTime = now;
                    // The factor 4v minus 4v squared peaks at 1 when v is 0.5 and is 0 when v is 0
                    // or 1. For example, 16 ms elapsed at v 0.5 with scale 2 gives 32, and the
                    // cast truncates fractions toward zero.
                    int delta = (int)((float)elapsed * (value * 4.0f + -4.0f * value * value) * scroller.scale);
                    ListViewCompat.scrollListBy(((ScrollContainer)this.target).target, delta);
                    View view = ((ScrollContainer)this.target).view;
                    // Re-posting itself for the next animation frame keeps the scroll stepping
                    // until one of the stop conditions is met.
                    ViewCompat.postOnAnimation(view, this);
                    return;
                }
                ((ScrollContainer)this.target).active = false;
                return;
            }
            case 6: {
                ((MotionLayout)this.target).setTransitionState(((MotionLayout)this.target).getTransitionState());
                return;
            }
            case 5: {
                ((Toolbar)this.target).showOverflowMenu();
                return;
            }
            case 4: {
                o1_2 view = (o1_2)this.target;
                view.F = null;
                view.drawableStateChanged();
                return;
            }
            case 3: {
                ((ProgressDrawable)this.target).setSpinning(true);
                ((ProgressDrawable)this.target).invalidateSelf();
                return;
            }
            case 2: {
                MenuPanel menuPanel = (MenuPanel)this.target;
                Menu menu = menuPanel.getMenu();
                // Item-change dispatching is paused and resumed only when the menu is a
                // MenuBuilder.
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder)menu : null;
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                // Dispatching stops before the rebuild and starts again in finally, so it starts again
                // even if a callback throws.
                try {
                    menu.clear();
                    // The rebuilt menu is kept only if both callbacks return true. onPreparePanel
                    // is skipped when onCreatePanelMenu returns false, and in either failing case
                    // the menu is cleared again.
                    if (menuPanel.callback.onCreatePanelMenu(0, menu) && menuPanel.callback.onPreparePanel(0, (View)null, menu)) return;
                    menu.clear();
                    return;
                }
                finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            }
            case 1: {
                BindingRecord bindingRecord = (BindingRecord)this.target;
                ServiceConnectionHolder holder = bindingRecord.holder;
                long id = bindingRecord.id;
                // The binding is undone only if lastBound still equals this record's id, and the
                // swap to Long.MIN_VALUE makes the unbind happen once. For example, with id 5 and
                // lastBound 5 the service is unbound, while a newer lastBound of 7 leaves
                // everything as it is.
                if (holder.lastBound.compareAndSet(id, Long.MIN_VALUE)) {
                    holder.context.unbindService(holder.connection);
                    Connections.pending.compareAndSet(holder, null);
                    return;
                }
                // When lastBound is negative, for example already Long.MIN_VALUE, nothing is
                // bound, so the pending holder entry is cleared if it still points here.
                boolean stillBound = holder.lastBound.get() >= 0L;
                if (stillBound) return;
                Connections.pending.compareAndSet(holder, null);
                return;
            }
            case 0: 
        }
        try {
            ((ComponentActivity)this.target).onBackPressed();
            return;
        }
        catch (IllegalStateException illegalStateException) {
            // Only an IllegalStateException with exactly this message is swallowed. Any other
            // IllegalStateException is rethrown.
            if (!TextUtils.equals(illegalStateException.getMessage(), "Can not perform this action after onSaveInstanceState")) throw illegalStateException;
            return;
        }
    }
}
