package core

/** Holds the app's core component for the SDK; the app sets [component] before MochaSdk.start. */
object CoreComponentHolder {
    @JvmStatic
    lateinit var component: CoreComponent

    val privateInstance: CoreComponent get() = component

    @JvmStatic
    fun instance(): CoreComponent = component
}
