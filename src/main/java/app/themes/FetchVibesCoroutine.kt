/*
 * Fetches the wallpaper vibes and, if any has creatives, flags the presenter as loaded, builds the
 * fragment's tabs and unregisters the sync listener.
 */
package app.themes

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.vibes.fetchVibeList

suspend fun fetchVibesCoroutine(presenter: ThemesPresenter) {
    val vibesRepository = MochaSdk.Vibes()
    val vibes = vibesRepository.fetchVibeList(Vibe.Type.WALLPAPER, null)
    val filtered = vibes.firstOrNull { it.creatives.isNullOrEmpty().not() }

    if (filtered != null) {
        presenter.vibesLoaded = true
        (presenter.view as ThemesPagerFragment?)?.setupTabs()
        // A fresh callback removes the registered one, because equality compares only the
        // presenter.
        presenter.syncer.removeSyncListener(VibesSyncCallback(presenter, 0))
    } else {
        return
    }
}
