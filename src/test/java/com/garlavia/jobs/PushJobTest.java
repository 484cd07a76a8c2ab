/*
 * Feeds FCM messages to FCMService started by Robolectric and checks the notifications posted to
 * the shadow NotificationManager. messageOf unwraps each notification's content intent, checks
 * that it targets MainActivity and reads back the serialized PushMessage. A later push must
 * replace the earlier notification, and a new token must count one refresh on the Iterable
 * messaging service.
 */
package com.garlavia.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.garlavia.FCMService;
import com.garlavia.activities.MainActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.iterable.iterableapi.IterableFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import push.PushMessage;

/** A push message becomes a notification that opens MainActivity with the message. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    private static List<Notification> notifications() {
        Context context = RuntimeEnvironment.getApplication();
        // Lists every notification the shadow manager holds, in the same application as the
        // service.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static PushMessage messageOf(Notification notification) {
        // The saved intent is the one the notification's PendingIntent was built from, so it can
        // be inspected without firing it.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The message travels under KEY_PUSH_MESSAGE as a Serializable extra.
        return (PushMessage) intent.getSerializableExtra("KEY_PUSH_MESSAGE");
    }

    @Test
    public void pushMessageShowsNotificationOpeningTheApp() {
        // setupService creates the service and runs its onCreate before messages are delivered.
        FCMService service = Robolectric.setupService(FCMService.class);
        // The "body" data key supplies both the notification text and the message's body.
        service.onMessageReceived(new RemoteMessage.Builder("garlavia").addData("body", "New skies are here").build());

        List<Notification> shown = notifications();
        // The message produces exactly one notification.
        assertEquals(1, shown.size());
        assertEquals("New skies are here", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("New skies are here", messageOf(shown.get(0)).body);
    }

    @Test
    public void laterPushReplacesTheNotificationAndMessageWithoutBodyKeepsDefault() {
        FCMService service = Robolectric.setupService(FCMService.class);
        service.onMessageReceived(new RemoteMessage.Builder("garlavia").addData("body", "first").build());
        // The second message has a title but no body.
        service.onMessageReceived(new RemoteMessage.Builder("garlavia").addData("title", "no body").build());

        List<Notification> shown = notifications();
        // Only one notification remains after two pushes, so the later one replaced the first.
        assertEquals(1, shown.size());
        // Without a body key, the message keeps its default body, the empty string.
        assertEquals("", messageOf(shown.get(0)).body);
    }

    @Test
    public void newTokenIsHandedToMessaging() {
        // The counter is static and other tests may have moved it, so the check is relative to its
        // value before this call.
        int before = IterableFirebaseMessagingService.tokenRefreshes;
        Robolectric.setupService(FCMService.class).onNewToken("token-1");
        // One onNewToken call adds exactly one refresh.
        assertEquals(before + 1, IterableFirebaseMessagingService.tokenRefreshes);
    }
}
