package core

import app.di2.ComponentHolder
import app.di2.DaggerAppComponent

/** The app-wide graph as the keyboard's toolbar buttons read it (the one Startup.initApp builds). */
object AppComponentHolder {
    @JvmStatic
    val privateInstance: DaggerAppComponent
        get() = checkNotNull(ComponentHolder.component) { "The app component is not set yet" }
}
