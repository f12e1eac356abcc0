package activation.ui

import core.CoreComponentHolder
import notification.NotificationSender

/** What the activation reminders take from the app's graph. */
object SdkProviders {
    /** Posts notifications from the application context that the app was started with. */
    @JvmStatic
    fun notificationSender(): NotificationSender = NotificationSender(CoreComponentHolder.component.context)
}
