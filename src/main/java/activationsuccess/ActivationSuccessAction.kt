package activationsuccess

/** The buttons of the notification-permission dialog, tracked by name. */
enum class ActivationSuccessAction {
    SETTINGS,
    CANCEL,
}
