/*
 * Static holder for the current activity and two RxJava streams of permission outcomes; the
 * subjects do not replay, so only current subscribers get each result.
 */
package app.editor;

import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Runtime permissions of the main activity: MainActivity sets activity and posts the results of its
 * permission requests (permissionEvents: media access granted, resultEvents: any result).
 */
public final class PermissionManager {
    public static final PermissionManager INSTANCE = new PermissionManager();

    public static Activity activity;
    public static final PublishSubject<Boolean> permissionEvents = PublishSubject.create();
    public static final PublishSubject<Boolean> resultEvents = PublishSubject.create();

    private PermissionManager() {
    }

    /**
     * Returns false while no activity is set, so a check made before MainActivity attaches counts
     * as denied instead of throwing.
     */
    public static boolean isGranted(String permission) {
        // Read once into a local, so a concurrent reset of activity cannot null it between the
        // check and the call.
        Activity current = activity;
        return current != null && current.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
