/*
 * Receives the broadcast the share chooser sends after the user picks a target. It turns the
 * picked component into a readable name, reports it on a background thread, clears the editor's
 * loaded and modified flags, and returns to the export screen. All of this happens inside
 * onReceive, and only the tracking is moved to another thread.
 */
package com.garlavia.managers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.editor.EditorNavigator;
import app.editor.ImageEditor;

import app.fragments.ExportFragment;

import java.util.Objects;

import app.tracking.TrackingTask;

import app.util.AppUtils;

/**
 * Media helpers of the editor; its receiver gets the share chooser's answer.
 */
public final class MediaManager {
    /**
     * Handles the share chooser's callback. It reports the picked target, records it, and returns the
     * editor to the export screen.
     */
    public static final class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent throws here. A null context is tolerated and only skips the label lookup.
            Objects.requireNonNull(intent);
            // A missing extra gives null here, so packageName is null and then takes the fallback
            // below.
            ComponentName chosenComponent = (ComponentName) intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT");
            String packageName = chosenComponent != null ? chosenComponent.getPackageName() : null;
            if (TextUtils.isEmpty(packageName)) {
                // With no chosen component, the package name falls back to "unknown". That name then
                // fails the lookup below and is reported as is.
                packageName = "unknown";
            }
            PackageManager packageManager = context != null ? context.getPackageManager() : null;
            // Prefer the label of the chosen app; keep the package name if it can't be resolved.
            try {
                ApplicationInfo applicationInfo = null;
                if (packageManager != null) {
                    Objects.requireNonNull(packageName);
                    applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                }
                if (applicationInfo != null) {
                    Object label = packageManager != null ? packageManager.getApplicationLabel(applicationInfo) : null;
                    // String.valueOf turns a null label into the text "null", so the reported name
                    // is never null.
                    packageName = String.valueOf(label);
                }
            } catch (Throwable ignored) {
            }

            // Tracking runs on its own thread so onReceive does not block on it.
            new Thread(new TrackingTask("Global", "ToolBar", "Send to", packageName, 3)).start();
            ImageEditor imageEditor = ImageEditor.INSTANCE;
            // Both editor flags are cleared before ExportFragment is shown again.
            ImageEditor.loaded = false;
            ImageEditor.modified = false;
            AppUtils.vibrateTick();
            EditorNavigator.INSTANCE.showToolFragment(new ExportFragment());
        }
    }
}
