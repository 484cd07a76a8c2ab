/*
 * Checks that the answer to notification request 1002 reaches PermissionManager.resultEvents as a
 * Boolean, and that an empty answer to media request 1001 sends nothing on permissionEvents.
 * Answers are handed to the activity by hand, as Android would deliver them, and the streams are
 * observed with RxJava TestObservers subscribed before the answers.
 */
package com.garlavia.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import app.editor.PermissionManager;
import com.garlavia.JobTestSupport;
import com.garlavia.activities.MainActivity;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Permission request 1002: the picker asks for notifications and the answer reaches PermissionManager.resultEvents. */
@RunWith(RobolectricTestRunner.class)
public class PermissionJobTest {

    @Test
    public void notificationAnswerReachesResultEvents() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the media permission up front means the picker does not ask for it, so the last
        // recorded request is the notifications one (1002), not the media one (1001).
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        MainActivity activity = JobTestSupport.start(true);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1002, request.requestCode);
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);

        // The observer subscribes before the answers are delivered, so it only sees the values
        // these three calls produce.
        TestObserver<Boolean> results = PermissionManager.resultEvents.test();
        // An empty results array, as Android sends when the dialog is interrupted, produces no
        // event; denied gives false and granted gives true, so exactly false and true are
        // expected.
        activity.onRequestPermissionsResult(1002, request.requestedPermissions, new int[0]);
        activity.onRequestPermissionsResult(1002, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(1002, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        results.assertValues(false, true);

        // An interrupted media request (no results) grants nothing.
        TestObserver<Boolean> grants = PermissionManager.permissionEvents.test();
        // Code 1001 with no permissions and no results must not emit a grant.
        activity.onRequestPermissionsResult(1001, new String[0], new int[0]);
        grants.assertNoValues();
    }
}
