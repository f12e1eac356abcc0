/*
 * Supplies an action chosen by type. Types 0 and 1 run a toolbar action and return Unit; any other
 * type builds a plugin set. In toolbarAction_MochaIME, type 0 notifies every toolbar keyboard
 * button click listener, and every other type pastes clipboard text into the editor. In
 * createPlugins, type 2 uses the default plugin provider, while any other type adds a newly built
 * search plugin to the IME's current plugins.
 */
package app.ime.bridge

import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.sdk.MochaSdk
import app.di2.ImeComponentImpl
import app.network2.ConfigRepository
import app.keyboard2.OnboardingPreferences
import app.plugins.createPluginHost
import app.quicklinks.QuickLinksPlugin
import app.search.SearchPlugin
import app.searchhistory.SearchHistory
import app.searchsettings.SearchSettings
import app.ads.AdViewController
import app.ads.AdsRepository

/**
 * [type] 0 and 1 run toolbar actions, 2 and above build the keyboard plugin set.
 */
class ToolbarActionProvider(
  private val ime: MochaIME,
  private val type: Int
) : () -> Any {

  override fun invoke(): Any {
    return when (type) {
      0 -> {
        toolbarAction_MochaIME()
        Unit
      }
      1 -> {
        toolbarAction_MochaIME()
        Unit
      }
      2 -> createPlugins()
      else -> createPlugins()
    }
  }

  fun createPlugins(): Set<*> {
    when (type) {
      2 -> return DEFAULT_PLUGINS_PROVIDER(ime) as Set<*>
      else -> {
        val plugins = ime.keyboardPlugins
        val imeComponent = ime.imeComponent as ImeComponentImpl
        val component = ime.imeComponent as ImeComponentImpl
        // The plugin host and all of the search plugin's dependencies are taken from the IME
        // component and its app component, and a new plugin is built on every call.
        val pluginHost = createPluginHost(component.imeModule)
        val viewsHandler = component.viewsHandler
        val appComponent = component.appComponent
        val context = appComponent.context
        val navigator = component.navigator as ScreenNavigator
        val configRepository = appComponent.configRepositoryProvider.get() as ConfigRepository
        val onboardingPreferences = OnboardingPreferences(context)
        val adViewController = AdViewController(
          component.viewsHandler,
          context,
          appComponent.sdkConfig,
          appComponent.adsRepositoryProvider.get() as AdsRepository
        )
        val searchPlugin = SearchPlugin(
          pluginHost,
          viewsHandler,
          context,
          navigator,
          configRepository,
          onboardingPreferences,
          adViewController,
          SearchSettings(context),
          SearchHistory(context)
        )
        // This is a set union, so the search plugin joins the existing plugins, and an element
        // equal to one already present is not added twice.
        return plugins + setOfNotNull(searchPlugin)
      }
    }
  }

  fun toolbarAction_MochaIME() {
    when (type) {
      0 -> {
        for (listener in ime.toolbarKeyboardButtonClickListeners) {
          listener()
        }
      }
      else -> {
        val clipboard = MochaSdk.Clipboard()
        val clipboardOverride = clipboard.observable.value
        // Non-blank SDK clipboard text wins and is cleared once committed; only when it is blank
        // is the editor's own clipboard text committed, and only if it is not null.
        if (!clipboardOverride.text.isBlank()) {
          (ime.editor as InputEditor).commitText(clipboardOverride.text)
          MochaSdk.Clipboard().clear()
        } else {
          (ime.editor as InputEditor).clipboardText?.let {
            (ime.editor as InputEditor).commitText(it)
          }
        }
        // Whichever source was used, the toolbar clipboard is hidden and text typing is turned off
        // afterward.
        ime.showToolbarClipboard = false
        (ime.editor as InputEditor).textTypeEnabled = false
      }
    }
  }
}
