package emoji.vibes

import app.search.SearchPanelPresenter

class DisplayFlagSetter(private val owner: VibesPresenter, private val mode: Int) : () -> Unit {
    override operator fun invoke(){

        // Mode 0 turns restoring on, and any other mode turns it off.
        when (mode) {
            // The handler's presenter must be a SearchPanelPresenter, or the cast throws.
            0 -> {
                (owner.emojiScreenViewHandler.presenter as SearchPanelPresenter).restoring = true
            }
            else -> {
                (owner.emojiScreenViewHandler.presenter as SearchPanelPresenter).restoring = false
            }
        }
    }
}
