package um

/**
 * Hooks that ActivationActivity runs when it becomes visible or hidden (onStart and onStop); null
 * when nothing listens.
 */
object ActivityCallbacks {
    @JvmField
    var visibilityChanged: (() -> Unit)? = null
}
