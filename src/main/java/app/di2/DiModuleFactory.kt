/*
 * Zero-argument function that builds a new ServiceLocator on every call, with one shared instance
 * exposed as a static field.
 */
package app.di2

import com.qualeren.sdk.di.ServiceLocator

class DiModuleFactory(private val arity: Int) : () -> ServiceLocator {
    companion object {
        @JvmField
        val DI_MODULE_FACTORY = DiModuleFactory(0)
    }

    override fun invoke(): ServiceLocator {
        return ServiceLocator()
    }
}
