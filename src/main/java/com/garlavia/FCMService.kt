/*
 * Receives Firebase push messages and token updates. For each message it copies the "body" field
 * into a PushMessage, puts it as a serializable extra in an intent for MainActivity, wraps that in
 * a PendingIntent and posts a notification on the default channel, creating the channel first if
 * absent. All Android calls use the context from App.contextHolder rather than the service.
 */
package com.garlavia

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.garlavia.activities.MainActivity
import com.iterable.iterableapi.IterableFirebaseMessagingService
import com.skylum.garlavia.R

import debug.DebugConfig

import push.PushMessage

class FCMService : FirebaseMessagingService() {

    /**
     * Log tag used only in debug builds.
     */
    val logTag = "PushSystem"
    /**
     * Extra key under which MainActivity receives the PushMessage.
     */
    val messageKey = "KEY_PUSH_MESSAGE"
    val bodyKey = "body"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (DebugConfig.isDebug) {
            Log.d(logTag, "Incoming push {${remoteMessage.data}}")
        }

        parseFCMMessage(remoteMessage.data)
    }

    override fun onNewToken(token: String) {
        if (DebugConfig.isDebug) {
            Log.d(logTag, "new token $token")
        }

        IterableFirebaseMessagingService.d()
    }

    private fun parseFCMMessage(data: Map<String, String>) {
        val message = PushMessage().apply {
            // body is set only when the payload has that key; otherwise the PushMessage keeps its
            // default.
            data[bodyKey]?.let { body = it }
        }

        val contextHolder = App.contextHolder

        val remoteIntent = Intent(contextHolder.appContext(), MainActivity::class.java)

        val args = Bundle().apply {
            putSerializable(messageKey, message)
        }

        remoteIntent.putExtras(args)

        // With request code 0 and FLAG_UPDATE_CURRENT, each push reuses the same PendingIntent and
        // replaces its extras; FLAG_IMMUTABLE is required for PendingIntents on Android 12 and
        // later.
        val pendingIntent = PendingIntent.getActivity(
            contextHolder.appContext(),
            0,
            remoteIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = contextHolder.appContext().getString(R.string.default_notification_channel_id)
        val channelName = contextHolder.appContext().getString(R.string.default_notification_channel_name)
        val notificationBuilder = NotificationCompat.Builder(contextHolder.appContext(), channelId).run {
            setSmallIcon(R.drawable.icon_96)
            setContentTitle(message.body)
            setContentText(message.body)
            setWhen(System.currentTimeMillis())
            setSubText("")
            setAutoCancel(true)
            setContentIntent(pendingIntent)
        }

        val notification = notificationBuilder.build()
        val notificationManager =
            contextHolder.appContext().getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // The channel is created only when missing, so repeated pushes reuse it.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 means each push replaces the previous notification.
        notificationManager.notify(0, notification)
    }
}
