package notification

import android.content.Intent
import android.graphics.Bitmap

/**
 * One notification to post: its title and optional text and picture, the screen a tap opens, and
 * its NotificationCompat priority (0 default, 1 high, 2 max).
 */
class NotificationContent(
    val title: String,
    val text: String? = null,
    val image: Bitmap? = null,
    val target: Intent,
    val priority: Int,
) {
    /** The reminders' shape: the text as the message, the screen as the intent and the priority as the importance. */
    constructor(title: String, message: String, pendingIntent: Intent, importance: Int) :
        this(title = title, text = message, target = pendingIntent, priority = importance)
}
