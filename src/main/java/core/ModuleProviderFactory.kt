package core

import admob.AdmobModule
import app.links.OptionalValue
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers

/**
 * What a module provides, by kind: 1 the AdMob config (may be empty), 2 the app's analytics
 * tracker, 3 the IO dispatcher.
 */
class ModuleProviderFactory(private val module: Any, private val kind: Int) : Provider<Any?> {
    override fun get(): Any? = when (kind) {
        1 -> OptionalValue((module as AdmobModule).admobConfig)
        2 -> CoreComponentHolder.component.tracker()
        else -> Dispatchers.IO
    }
}
