package core

/** The SDK's core component as the in-keyboard browser reads it (the one Startup.initApp sets). */
object SdkComponentHolder {
    @JvmStatic
    val component: CoreComponent
        get() = CoreComponentHolder.component
}
