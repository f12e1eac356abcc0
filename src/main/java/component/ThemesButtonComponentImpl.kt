/*
 * Builds the themes screen for the keyboard's themes button from the app graph and the keyboard's
 * components. Each get of appStoreThemeProvider makes a new ThemesPresenter and hands it
 * viewProvider, so the presenter builds its own view through that provider. Each view get builds a
 * ThemePickerView, with a new ThemePickerPresenter, and wraps it in a ThemesView. The picker and
 * the themes view each call styles(), so they do not share one ErrorBarBackground.
 */
package component

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.di2.ComponentHolder
import app.di2.DaggerAppComponent
import app.di3.SchedulerProvider
import app.ime.bridge.KeyboardComponents
import app.links.ToastNotifier
import app.network2.NetworkMonitor
import app.styles.ColorStyles
import app.theme3.ErrorBarBackground
import app.themepicker.ThemePickerPresenter
import app.themepicker.ThemePickerView
import app.themes3.ThemesModel
import app.themes3.ThemesPresenter
import app.themes3.ThemesView
import emoji.EmojiCache
import emoji.EmojiCacheFactory
import javax.inject.Provider
import modules.ModuleProviders

/**
 * The keyboard themes button's component. From the app graph and the keyboard's components it
 * provides the themes screen (appStoreThemeProvider: a new presenter with its own view, picker and
 * styles on each get).
 */
class ThemesButtonComponentImpl(
    @JvmField val appComponent: DaggerAppComponent,
    @JvmField val keyboardComponents: KeyboardComponents,
    @Suppress("UNUSED_PARAMETER") parent: Any?,
) {
    private val context: Context = appComponent.application
    /**
     * One main-looper handler for the whole component, passed to every presenter's toast notifier
     * and network monitor, so anything they post through it runs on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Reads the theme provider afresh on each call and wraps it in a new ColorStyles, so every
     * caller gets its own ErrorBarBackground.
     */
    private fun styles(): ErrorBarBackground {
        val themeProvider = appComponent.provideThemeProvider()
        return ErrorBarBackground(context, themeProvider, ColorStyles(themeProvider))
    }

    private val viewProvider = Provider {
        val picker = ThemePickerView(
            context,
            keyboardComponents.viewsHandler,
            keyboardComponents.lifecycleOwner,
            ThemePickerPresenter(appComponent.provideThemeProvider(), appComponent.analytics()),
            styles(),
        )
        ThemesView(context, keyboardComponents.viewsHandler, keyboardComponents.lifecycleOwner, picker, styles())
    }

    @JvmField
    val appStoreThemeProvider: Provider<ThemesPresenter> = Provider {
        // ThemesModel, EmojiCache and NetworkMonitor are created anew here, so none of them is
        // shared between two presenters from this provider.
        ThemesPresenter(
            viewProvider,
            appComponent.provideThemeProvider(),
            SchedulerProvider(0),
            EmojiCache(ToastNotifier(context, mainHandler), EmojiCacheFactory(context)),
            NetworkMonitor(context, mainHandler),
            ModuleProviders.getAppModule(),
            keyboardComponents.lifecycleOwner,
            keyboardComponents.viewsHandler,
            ThemesModel(),
            appComponent.analytics(),
        )
    }
}
