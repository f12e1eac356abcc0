/*
 * Posts one notification per send call. It makes sure the default channel exists, wraps the
 * content's target screen in a tap intent keyed by a hash of the title, builds the notification
 * from the content and posts it under that same id.
 */
package notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.aitype.android.theme.twcolorsoundskeyboard.R
import notifications.NotificationChannels

/** Posts app notifications on the default channel; a tap opens the content's target screen. */
class NotificationSender(private val context: Context) {

    fun send(content: NotificationContent) {
        val channelId = context.getString(R.string.firebase_push_notifications_default_channel_id)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android 8; earlier versions use the priority set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannels.create(channelId))
        }
        // One id per title, so a later notification with the same title replaces the earlier one.
        val id = content.title.hashCode()
        // A copy, so the caller's intent is not changed; the new-task flag is needed to start an
        // activity from outside one.
        val target = Intent(content.target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With the same request code and UPDATE_CURRENT, a send with the same title updates this
        // PendingIntent's extras.
        val tap = PendingIntent.getActivity(
            context, id, target,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.mocha_push_notification_icon)
            .setColor(ContextCompat.getColor(context, R.color.mocha_firebase_push_notifications_icon_color))
            .setContentTitle(content.title)
            .setContentText(content.text)
            .setLargeIcon(content.image)
            .setPriority(content.priority)
            .setContentIntent(tap)
            .setAutoCancel(true)
            .build()
        manager.notify(id, notification)
    }
}
