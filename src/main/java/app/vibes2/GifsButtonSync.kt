package app.vibes2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Brings the GIF toolbar button up to date after a keyboard start or a vibes sync: its enabled state
 * is read again from the current editor. (ToolbarItem.visible is the button's panel being open, which
 * the toolbar draws as the active highlight; the panel sets it.)
 */
internal fun VibesGifsToolbarButton.refreshAfterSync() {
    refreshEditorState()
}

/** The refresh that VibesSyncObserver launches in the button's main scope on each start. */
class SyncCoroutine(private val button: VibesGifsToolbarButton) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = button.refreshAfterSync()
}

/**
 * The GIF button's vibes-sync listener (one per button, so the same object is added on start and
 * removed on stop): each sync with vibes items runs the refresh in the button's main scope.
 */
class GifsSyncListener(private val button: VibesGifsToolbarButton) : () -> Unit {
    override fun invoke() {
        button.mainScope.launch { button.refreshAfterSync() }
    }
}
