package com.calsara.keyboard.features.mainApp.themes.themes

/**
 * A download in progress; progress runs from 0 to 1.
 */
data class ThemeCallbackState(val progress: Float) : ItemSelection
