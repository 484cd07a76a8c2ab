/*
 * Hosts the editor in a single FragmentActivity. On creation it records total device memory for
 * image scaling, shows PaymentLoadingFragment and starts a payment check on a background thread.
 * On every start it publishes itself to EditModeState, PermissionManager and ImageEditor and opens
 * a link session. Back presses go first to EditorNavigator.backPressListeners, newest first, and
 * can be consumed by an editor sheet that is not in state 4. Activity results and permission
 * results are forwarded as events (resultCallbacks and the PermissionManager subjects) rather than
 * handled here, and onDestroy clears resultCallbacks.
 */
package com.garlavia.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.i_2
import androidx.fragment.app.FragmentActivity
import com.appsflyer.AppsFlyerLib
import com.garlavia.App
import com.garlavia.utils.MiplInterface
import com.skylum.garlavia.R
import adjustments.AdjustmentType
import app.fragments.PaymentLoadingFragment
import app.editor.EditModeState
import app.editor.EditorNavigator
import app.editor.ImageEditor
import app.editor.PermissionManager
import events.Signal
import app.tracking.TrackingTask
import app.tasks.DeferredTask

class MainActivity : FragmentActivity() {

    val sessionTracker = EditorNavigator.INSTANCE

    /**
     * Starts at the status bar dimension and is replaced in onAttachedToWindow by the larger of
     * that value and the cutout's safe top inset.
     */
    @JvmField var topInset = App.contextHolder.appContext().resources.getDimensionPixelSize(R.dimen.status_bar_height)
    /**
     * Stays 0 until the window is attached, then holds the display cutout's safe bottom inset, or
     * 0 when there is no cutout.
     */
    var bottomInset = 0

    @JvmField val launchCallbacks = Signal<Any>()
    var resultCallbacks = Signal<i_2>()

    /**
     * Used as the callback of every LinkSession this activity starts, both in onStart and in
     * onNewIntent.
     */
    val branchListener: AdjustmentType = AdjustmentType.SESSION_CALLBACK

    companion object {
        const val NO_ACTION = 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val statusBarHeight = App.contextHolder.appContext().resources.getDimensionPixelSize(R.dimen.status_bar_height)
        val topCutout = window.decorView.rootWindowInsets.displayCutout
        // Example: a 63 px status bar dimension and a cutout with an 80 px safe top inset give
        // topInset 80; with no cutout the result is 63.
        topInset = Math.max(statusBarHeight, topCutout?.safeInsetTop ?: 0)
        val cutout = window.decorView.rootWindowInsets.displayCutout
        bottomInset = cutout?.safeInsetBottom ?: 0
    }

    override fun onBackPressed() {
        var handled = false
        // The loop runs under the lock on EditorNavigator.INSTANCE, so it is serialized with any
        // other code that synchronizes on that object. The first editor whose sheetState is null
        // or anything but 4 is set to 4 and the press is consumed. Only when every sheet is
        // already 4, or the list is empty, does the default back handling run.
        synchronized(EditorNavigator.INSTANCE) {
            for (childReference in EditorNavigator.backPressListeners.asReversed()) {
                val editor = childReference.editor
                val sheetState = editor.sheetState
                val value: Int? = sheetState.get()
                if (value == null || value != 4) {
                    sheetState.set(4)
                    handled = true
                    break
                }
            }
        }
        if (handled)
            return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val app = application as App
        // Registered before setContentView, so EditorNavigator holds this activity before any
        // fragment is shown.
        EditorNavigator.mainActivity = this

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        setContentView(R.layout.activity_main)

        val totalMemoryBytes = MiplInterface.instance.getTotalMemoryBytes()
        // Integer division by 1048576 turns bytes into whole MB, rounding down: 4294967296 bytes
        // gives 4096. scaleBitmap derives its pixel budget from this value.
        MiplInterface.instance.totalMemoryMb = totalMemoryBytes / 1048576
        EditorNavigator.INSTANCE.showFragment(PaymentLoadingFragment(), false)

        // Reading INSTANCE only forces EditModeState to load and initialize at this point.
        EditModeState.INSTANCE

        // The payment check runs on its own thread, so onCreate does not wait for it.
        val t = Thread(DeferredTask.START_PAYMENT_CHECK)
        t.start()


    }

    override fun onStart() {
        val editModeState = EditModeState.INSTANCE
        // These static references are set before super.onStart and again on every start, so after
        // the activity is recreated they point to the current instance.
        EditModeState.activity = this
        val paywallsThread = Thread(DeferredTask.LOAD_PAYWALLS)
        paywallsThread.start()

        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.registerConversionListener(this, editModeState)
        PermissionManager.activity = this
        ImageEditor.activity = this
        // onStart runs on the main thread, so myLooper is non-null here and ImageEditor.handler
        // posts to the UI thread.
        ImageEditor.handler = Handler(Looper.myLooper()!!)
        super.onStart()

        val branch = links.LinkSession.builder(this)
        branch.callback = branchListener
        // The session takes the current intent's data URI, or null when there is none.
        branch.uri = intent?.data

        branch.start()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent, including the one in onStart's link session, see
        // this intent instead of the launch one.
        setIntent(intent)
        // Only an extra that is present and true rebuilds the session with reinitialize set; any
        // other new intent is just stored.
        if (intent?.hasExtra("branch_force_new_session") == true) {
            if (intent.getBooleanExtra("branch_force_new_session", false)) {
                val branch = links.LinkSession.builder(this)

                branch.callback = branchListener
                branch.reinitialize = true

                branch.start()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Wraps this activity, both codes and the data in an i_2 and posts it on resultCallbacks;
        // nothing is handled here directly.
        resultCallbacks.post(i_2(this, requestCode, resultCode, data))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var allGranted = true
        // Request 1001 needs every permission. The first denial is tracked once and ends the loop,
        // and only a full grant posts grantedSignal; an interrupted request (no results) posts nothing.
        if (requestCode == 1001 && grantResults.isNotEmpty()) {
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    val t = Thread(
                            TrackingTask(
                                    "select photo",
                                    "Select Permission",
                                    "Select Permission",
                                    "Don't Allow ",
                                    3
                            )
                    )
                    t.start()
                    allGranted = false
                    break
                }
            }
            if (allGranted) {
                val t = Thread(TrackingTask("select photo", "Select Permission", "Select Permission", "All", 3))
                t.start()
                PermissionManager.permissionEvents.onNext(true)
            } else {
                // The toast uses PermissionManager.activity and is skipped when that is null.
                PermissionManager.activity?.let { Toast.makeText(it, R.string.accept_all_permissions, Toast.LENGTH_SHORT).show() }
            }
        } else
            if (requestCode == 1002 && grantResults.isNotEmpty()) {
                val isGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                PermissionManager.resultEvents.onNext(isGranted)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every subscriber of resultCallbacks once the activity is destroyed.
        resultCallbacks.clear()
    }

}
