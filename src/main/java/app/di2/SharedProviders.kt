package app.di2

import app.activation.ActivationLauncher
import dagger.internal.InstanceFactory
import javax.inject.Provider

/** Providers of app-wide singletons that components outside the app graph hand their factories. */
object SharedProviders {
    /** The activation launcher (one instance), which the onboarding navigator is built with. */
    @JvmField
    val providerFactory: Provider<ActivationLauncher> = InstanceFactory.create(ActivationLauncher.INSTANCE)
}
