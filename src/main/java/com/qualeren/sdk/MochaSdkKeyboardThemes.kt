package com.qualeren.sdk

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemesRepository

/**
 * The keyboard themes the SDK offers for download (MochaSdk.KeyboardThemes()). The list is read once
 * per sync: a newer status on [MochaSdk.syncStatusLiveData] (a sync finished) reads the table again.
 */
class MochaSdkKeyboardThemes internal constructor(private var repository: KeyboardThemesRepository) {

    private var readAfter: SyncStatus? = MochaSdk.syncStatusLiveData.value

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun getAllKeyboardThemes(): List<KeyboardTheme> {
        val status = MochaSdk.syncStatusLiveData.value
        if (status !== readAfter) {
            readAfter = status
            repository = KeyboardThemesRepository()
        }
        return repository.themes.value as List<KeyboardTheme>
    }

    fun getKeyboardTheme(id: String): KeyboardTheme? = getAllKeyboardThemes().firstOrNull { it.id == id }

    companion object {
        @JvmStatic
        fun init(): MochaSdkKeyboardThemes = MochaSdkKeyboardThemes(KeyboardThemesRepository())
    }
}
