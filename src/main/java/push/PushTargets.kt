package push

import navigation.ActivityRegistry

/** Where a push tap goes when its message carries no URL. */
object PushTargets {
    /** The main screen that AppStartupTask(0) registered at start. */
    val targetActivity: Class<*>
        get() = ActivityRegistry.mainActivityClass
}
