package jj

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.b1_2
import app.di2.ComponentHolder
import app.di3.SchedulerProvider
import app.ime.bridge.KeyboardComponents
import app.links.LinkOpener
import app.links.NetworkCheckInterceptor
import app.links.TimeContext
import app.links.ToastNotifier
import app.network2.NetworkMonitor
import app.styles.ActiveItemStyles
import app.styles.ColorStyles
import cache.SocialHubCache
import core.CoreComponent
import dagger.internal.DoubleCheck
import emoji.EmojiCache
import emoji.EmojiCacheFactory
import javax.inject.Provider
import logging.LoggingInterceptor
import mivilor.BindingAdapters
import mivilor.FilterBindingComponent
import mivilor.MiviLorApiClientFactory
import mivilor.MiviLorComponents
import mivilor.MiviLorDependencies
import mivilor.MiviLorPresenterFactory
import mivilor.MiviLorStyles
import mivilor.MiviLorView
import mivilor.data.MiviLorService
import mivilor.data.MiviLorSettings
import org.joda.time.DateTime
import video.TwitchController
import video.YoutubeController

/**
 * The social hub button's component. From the keyboard's components, the app graph
 * (app.di2.ComponentHolder) and the SDK's core component it provides the social hub presenter
 * (usageTrackerModule: a new presenter, with a new view provider, on each get) and the factory of
 * the feed's API clients with the feed cache (miviLorRepoFactoryProvider, one per button).
 */
class MiviLorComponent(
    @Suppress("UNUSED_PARAMETER") fragment: b1_2,
    components: KeyboardComponents,
    coreComponent: CoreComponent,
) {
    private val context: Context = coreComponent.context
    private val mainHandler = Handler(Looper.getMainLooper())
    private val networkMonitor = NetworkMonitor(context, mainHandler)

    val miviLorRepoFactoryProvider: Provider<MiviLorComponents> = DoubleCheck.provider(Provider {
        val app = ComponentHolder.component
        // The feed is kept in the settings' preferences file; the cache reads no database.
        MiviLorComponents(
            MiviLorApiClientFactory(NetworkCheckInterceptor(networkMonitor), LoggingInterceptor(), app.config),
            SocialHubCache(MiviLorService(), null, MiviLorSettings(context)),
        )
    })

    private val viewProvider = Provider {
        val themeProvider = ComponentHolder.component.provideThemeProvider()
        val styles = MiviLorStyles(context, themeProvider, ColorStyles(themeProvider))
        MiviLorView(
            context,
            components.viewsHandler,
            styles,
            TwitchController(context),
            YoutubeController(context),
            MiviLorDependencies(ActiveItemStyles(context, themeProvider), styles, context, FilterBindingComponent(BindingAdapters())),
            components.lifecycleOwner,
        )
    }

    val usageTrackerModule: Provider<*> = MiviLorPresenterFactory(
        Provider { EmojiCache(ToastNotifier(context, mainHandler), EmojiCacheFactory(context)) },
        Provider { SchedulerProvider(0) },
        viewProvider,
        Provider<LinkOpener> { ComponentHolder.component.provideLinkOpener() },
        Provider { networkMonitor },
        Provider { components.lifecycleOwner },
        Provider { components.viewsHandler },
        Provider { TimeContext(context, Provider { DateTime.now() }) },
        Provider { context },
        Provider { components.keysHandler },
        Provider { components.navigator },
        Provider { ComponentHolder.component.analytics() },
        Provider { components.editor },
        Provider { components.keyboardAnalytics },
    )
}
