package cj

import core.CoreComponent

/**
 * The activation reminders' component: what their worker (ActivationNotificationsScheduler) reads
 * its context from, the app's core component. Startup.initApp sets [component].
 */
class ActivationRemindersComponent(val coreComponent: CoreComponent)

/** Holds the activation reminders' component for their worker. */
object ActivationComponentHolder {
    @JvmStatic
    lateinit var component: ActivationRemindersComponent
}
