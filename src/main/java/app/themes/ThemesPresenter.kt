package app.themes

import app.di2.DispatcherPair
import app.sync2.SyncListenerRegistry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The themes pager's presenter: it shows the wallpapers tab once the vibes sync has brought
 * wallpapers, checking again after each vibes sync until then.
 */
class ThemesPresenter(syncStatus: DispatcherPair, dispatcher: CoroutineDispatcher) {
    /** The pager while it is started. */
    var view: Any? = null

    /** Whether wallpapers were found, so the pager shows both tabs. */
    var vibesLoaded = false

    /** The vibes sync's listeners. */
    val syncer: SyncListenerRegistry = syncStatus.primary

    /** Runs the wallpapers check; the pager cancels it when it stops. */
    val scope = CoroutineScope(dispatcher + SupervisorJob())

    fun onVibesSynchronized() {
        scope.launch { fetchVibesCoroutine(this@ThemesPresenter) }
    }
}
