package app.stickers

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class StickerViewModel(
    val context: Context
) : ViewModel() {

    var onLoaded: ((List<StickerPackData>) -> Unit)? = null

    var isActive: Boolean = false

    fun startLoading() {
        // Runs in viewModelScope, so loading is cancelled when the view model is cleared.
        viewModelScope.launch { StickerPackLoader(this@StickerViewModel).load() }
    }
}
