package app.themes3

import app.network2.NetworkNotAvailable
import app.network2.NetworkState
import emoji.EmojiCache

class PresenterEventHandler(private val targetPresenter: Any, private val kind: Int) : (Any) -> Unit {

    private val currentPresenter get() =  targetPresenter as ThemesPresenter

    override fun invoke(input: Any) {
        // Kind 0 expects a NetworkState input. Any other kind expects a Throwable and needs the
        // target to be an EmojiCache, or the cast throws.
        when(kind) {

            0 -> {

                val networkStatus = input as NetworkState
                currentPresenter.themeScreen?.let {
                    (it as ThemesView).showNoInternet(networkStatus == NetworkNotAvailable.INSTANCE)
                }


                // respond to network status changes
                currentPresenter.themeScreen?.let { screen ->
                    val loadAction = ThemesLoadAction(screen, currentPresenter)


                    // The load action replaces the one registered before for later theme updates,
                    // is kept on the presenter, and also runs once now.
                    currentPresenter.searchScreen?.let { currentPresenter.themesRepo.removeUpdateListener(it) }
                    currentPresenter.themesRepo.addUpdateListener(loadAction)
                    currentPresenter.searchScreen = loadAction
                    loadAction.invoke()
                }

            }

            else -> {
                val cause = input as Throwable
                (targetPresenter as EmojiCache).showErrorMessage(cause)
            }

        }
    }
}
