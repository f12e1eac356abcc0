package emoji.vibes

import app.search.SearchPanelPresenter

class DisplayFlagSetter(private val owner: LoadState, private val mode: Int) : () -> Unit {
    override operator fun invoke(){

        // Mode 0 turns restoring on, and any other mode turns it off.
        when (mode) {
            // The provider must give a SearchPanelPresenter, or the cast throws.
            0 -> {
                (owner.presenterProvider.get() as SearchPanelPresenter<*, *>).restoring = true
            }
            else -> {
                (owner.presenterProvider.get() as SearchPanelPresenter<*, *>).restoring = false
            }
        }
    }
}
