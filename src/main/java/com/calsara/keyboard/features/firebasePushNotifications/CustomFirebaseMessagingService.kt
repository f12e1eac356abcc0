/*
 * Turns incoming push messages that carry a notification payload into a shown notification.
 * Messages without one are ignored, and new tokens are only logged. Tapping the notification opens
 * the URL from the message's open-url-in-browser data entry. If that intent cannot be built, it
 * opens PushTargets.targetActivity instead. The notification is posted on the channel named by a
 * string resource, and on Android 8 and later that channel is created first.
 */
package com.calsara.keyboard.features.firebasePushNotifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.links.AppLog
import notifications.NotificationChannels
import push.PushTargets
import androidx.core.app.NotificationCompat

class CustomFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Shows a notification for messages that carry a notification payload.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification
        if (notification != null) {
            val data = message.data
            val intent =
                try {
                    Intent(Intent.ACTION_VIEW, Uri.parse(data["open-url-in-browser"]))
                } catch (e: Throwable) {
                    Intent(this, PushTargets.targetActivity)
                }

            // With CLEAR_TOP, if the target activity is already in the task, the activities above
            // it are closed and it comes to the front.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // FLAG_ONE_SHOT lets this PendingIntent be sent only once. FLAG_IMMUTABLE stops the
            // receiver from changing the intent, and Android 12+ requires a mutability flag to be
            // set.
            val pi =
                PendingIntent.getActivity(
                    this, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
                )
            val channelId = getString(R.string.firebase_push_notifications_default_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder =
                NotificationCompat.Builder(this, channelId)
                    .apply {
                        setSmallIcon(R.drawable.mocha_push_notification_icon)
                        setColor(getColor(R.color.mocha_firebase_push_notifications_icon_color))
                        setContentTitle(notification.title)
                        setContentText(notification.body)
                        setAutoCancel(true)
                        // setSound sets the stream type to default (-1) and, on API 21+, the
                        // sonification / notification audio attributes.
                        setSound(defaultSoundUri)
                        setContentIntent(pi)
                    }

            // Since Android Oreo a notification channel is needed.
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from API 26. Creating a channel again with an existing id does
            // not reset the user's settings for it, so running this on every message is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                    NotificationChannels.create(channelId)
                )
            }
            // With a fixed id of 0, each new notification replaces the one shown before it instead
            // of stacking.
            val i = 0
            notificationManager.notify(i, notificationBuilder.build())
        }
    }
    /**
     * The token only goes to the verbose log; nothing here passes it on.
     */
    override fun onNewToken(token: String) {
        AppLog.verbose("New Token: $token")
    }
}
