/*
 * Builds the suggestion view model lazily. The constructor only stores ten untyped providers and
 * the kind, and get resolves each provider in turn and casts the value to the parameter it fills.
 */
package app.events

import android.content.ClipboardManager
import analytics.AnalyticsLogger
import app.chat.screen.StringResolver
import app.chat.screen.SuggestionViewModel
import app.ime.bridge.CatalogSource
import app.ime.bridge.KeyboardNavigator
import chat.JalbedorTextRepository
import chat.UsageTracker
import kotlinx.coroutines.CoroutineDispatcher
import storage.LocalStorage
import javax.inject.Provider

/**
 * The text-assist tooltip's view model (kind 3), from its ten providers in the view model's order:
 * main and default dispatchers, repository, usage tracker, storage, navigator, editor, clipboard,
 * analytics and string resolver.
 */
class ProxyProvider(
    private val mainDispatcher: Provider<*>,
    private val defaultDispatcher: Provider<*>,
    private val repository: Provider<*>,
    private val usageTracker: Provider<*>,
    private val storage: Provider<*>,
    private val navigator: Provider<*>,
    private val editor: Provider<*>,
    private val clipboard: Provider<*>,
    private val analytics: Provider<*>,
    private val resources: Provider<*>,
    @JvmField val kind: Int,
) : dagger.internal.Factory<Any> {
    /**
     * A new view model on each call. Only the clipboard value is cast to a nullable type, so a
     * null from that provider passes through. A null from any other provider, or a value of the
     * wrong type, makes its cast throw.
     */
    override fun get(): Any = SuggestionViewModel(
        mainDispatcher.get() as CoroutineDispatcher,
        defaultDispatcher.get() as CoroutineDispatcher,
        repository.get() as JalbedorTextRepository,
        usageTracker.get() as UsageTracker,
        storage.get() as LocalStorage,
        navigator.get() as KeyboardNavigator,
        editor.get() as CatalogSource,
        clipboard.get() as ClipboardManager?,
        analytics.get() as AnalyticsLogger,
        resources.get() as StringResolver,
    )
}
