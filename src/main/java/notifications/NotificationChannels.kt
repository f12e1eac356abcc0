package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.annotation.RequiresApi

/** The notification channel that push and app notifications are posted on (Android 8 and later). */
object NotificationChannels {
    private const val NAME = "Notifications"

    /** A channel with the given id at default importance; creating it again leaves it unchanged. */
    @RequiresApi(26)
    fun create(channelId: String): NotificationChannel =
        NotificationChannel(channelId, NAME, NotificationManager.IMPORTANCE_DEFAULT)
}
