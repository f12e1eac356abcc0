package app.stickers

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ItemList
import kotlinx.coroutines.launch

class StickerViewModel(
    val context: Context
) : ViewModel() {

    var onLoaded: ((List<StickerPackData>) -> Unit)? = null

    var isActive: Boolean = false

    /** The shared sticker event list this model listens on, and the callback it added there. */
    private var stickerEvents: ItemList? = null
    private var eventCallback: StickerEventCallback? = null

    /** A model that reloads the packs on each sticker event while they are not shown. */
    constructor(context: Context, stickerEvents: ItemList) : this(context) {
        val callback = StickerEventCallback(this, 0)
        this.stickerEvents = stickerEvents
        eventCallback = callback
        stickerEvents.items.add(callback)
    }

    override fun onCleared() {
        // The very callback added in the constructor is removed, so a cleared model gets no events.
        stickerEvents?.items?.remove(eventCallback)
    }

    fun startLoading() {
        // Runs in viewModelScope, so loading is cancelled when the view model is cleared.
        viewModelScope.launch { StickerPackLoader(this@StickerViewModel).load() }
    }
}
