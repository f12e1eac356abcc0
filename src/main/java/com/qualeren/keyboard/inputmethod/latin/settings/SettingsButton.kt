package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.di2.ImeComponent
import app.ime.bridge.KeyboardNavigator
import app.ime.bridge.ToolbarItem
import app.keyboard2.OnboardingPreferences
import app.links.ToastNotifier
import com.qualeren.keyboard.framework.MochaIME
import emoji.EmojiCache
import emoji.EmojiCacheFactory
import style.Styles
import javax.inject.Provider

/**
 * The keyboard's settings as a toolbar item: performing it (the settings key, code -6) opens the
 * settings screen over the keys, as the other feature buttons open theirs. The presenter marks it
 * visible while its screen is open.
 */
class SettingsButton(
    private val navigator: KeyboardNavigator,
    private val presenterProvider: Provider<SettingsPresenter>,
) : ToolbarItem() {

    init {
        title = "settings"
    }

    override fun performAction() {
        val presenter = presenterProvider.get()
        // The presenter gets a reference back to this button before its screen is pushed.
        presenter.button = this
        navigator.push(presenter)
    }

    companion object {
        /**
         * The settings screen of [ime]: a new presenter per opening, with a new view and model,
         * built from the keyboard's graph.
         */
        @JvmStatic
        fun create(ime: MochaIME): SettingsButton {
            val component = ime.imeComponent as ImeComponent
            val appComponent = component.appComponent
            val context: Context = ime
            val styles = Styles(context, appComponent.provideThemeProvider())
            val analytics = appComponent.provideKeyboardAnalytics()
            val viewProvider = SettingsView_Factory(
                Provider { context },
                Provider { ime.viewsHandler },
                Provider { ime.editor },
                Provider { ime.lifecycleOwner },
                Provider { styles },
            )
            val modelProvider = Provider<Any> {
                SettingsModel(
                    context,
                    styles,
                    analytics,
                    ime,
                    component.richInputMethodManager,
                    component.imeLanguagesProvider,
                    OnboardingPreferences(context),
                )
            }
            val errors = EmojiCache(ToastNotifier(context, Handler(Looper.getMainLooper())), EmojiCacheFactory(context))
            return SettingsButton(ime.navigator) {
                @Suppress("UNCHECKED_CAST")
                SettingsPresenter(viewProvider as Provider<Any>, errors, analytics, modelProvider)
            }
        }
    }
}
