package app.ime.bridge

import app.di2.DaggerAppComponent
import app.di2.ImeComponent
import app.injection2.Provider2
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.sdk.MochaSdkConfig
import core.CoreComponent
import core.CoreComponentHolder

/** The keyboard's editor under the name the toolbar actions use. */
typealias InputEditor = InputHandler

/** The clipboard text that the paste action commits (null when the clip has no text). */
val InputHandler.clipboardText: String?
    get() = getClipboardText()

/** The keyboard service that the keyboard-scope graph was built for. */
val ImeComponent.imeModule: MochaIME
    get() = ime

/** The network monitor that the app graph shares (ConfigRepository). */
val DaggerAppComponent.configRepositoryProvider: Provider2
    get() = syncProvider

/** The SDK config that the app graph was built with. */
val DaggerAppComponent.sdkConfig: MochaSdkConfig
    get() = config

/** The adverts' click listeners, from the SDK's core graph. */
val DaggerAppComponent.adsRepositoryProvider: javax.inject.Provider<*>
    get() = (CoreComponentHolder.instance() as CoreComponent).adClickedListenerProvider

/** The keyboard's default plugin set: its base lifecycle listener alone. */
val DEFAULT_PLUGINS_PROVIDER: (MochaIME) -> Set<LifecycleListener> = { ime -> setOf(ime.baseLifecycleListener) }
