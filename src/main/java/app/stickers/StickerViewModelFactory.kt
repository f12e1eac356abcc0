/*
 * Builds a StickerViewModel with the stored context for any requested class. The unchecked cast
 * means asking for another class fails where the caller uses the result.
 */
package app.stickers

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StickerViewModelFactory(
    private val appContext: Context
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        StickerViewModel(appContext) as T
}
