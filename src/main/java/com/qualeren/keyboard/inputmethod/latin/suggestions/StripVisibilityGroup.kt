package com.qualeren.keyboard.inputmethod.latin.suggestions

import android.view.View
import android.view.ViewGroup

/**
 * The parts of the suggestion strip that are shown and laid out together: the strip view, its
 * word row, its emoji row and the AI-text button.
 */
class StripVisibilityGroup(
    val parentView: View,
    val delegate: ViewGroup,
    val emojis: ViewGroup,
    val tooltip: View,
)
