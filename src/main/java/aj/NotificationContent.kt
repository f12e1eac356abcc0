package aj

/** The activation reminders' name for the app's notification content. */
typealias NotificationContent = notification.NotificationContent

/** The activation reminders' name for the app's notification sender. */
typealias NotificationSender = notification.NotificationSender
