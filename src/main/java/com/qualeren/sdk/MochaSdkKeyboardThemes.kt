package com.qualeren.sdk

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemesRepository

/** The keyboard themes the SDK offers for download (MochaSdk.KeyboardThemes()). */
class MochaSdkKeyboardThemes internal constructor(private val repository: KeyboardThemesRepository) {

    @Suppress("UNCHECKED_CAST")
    fun getAllKeyboardThemes(): List<KeyboardTheme> = repository.themes.value as List<KeyboardTheme>

    fun getKeyboardTheme(id: String): KeyboardTheme? = getAllKeyboardThemes().firstOrNull { it.id == id }

    companion object {
        @JvmStatic
        fun init(): MochaSdkKeyboardThemes = MochaSdkKeyboardThemes(KeyboardThemesRepository())
    }
}
