package app.di2

import android.content.Context
import app.analytics2.Analytics
import app.di3.ProviderFactory
import core.CoreComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The app-wide graph as the SDK's core component (core.CoreComponentHolder; the activation
 * reminders and the toolbar buttons cast to it for the application context).
 */
class CoreComponentImpl(private val component: DaggerAppComponent) : CoreComponent {
    override val context: Context get() = component.context

    /** One listener set for the process (ProviderFactory 28): MainAppActivity adds to it. */
    override val adClickedListenerProvider: Provider<*> = DoubleCheck.provider(ProviderFactory(28))

    override fun tracker(): Analytics = component.analytics()

    /** The app keeps no privacy settings of its own; the SDK's consent manager holds the user's choice. */
    override fun privacySettings(): Any? = null
}
