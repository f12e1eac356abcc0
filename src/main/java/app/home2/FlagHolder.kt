package app.home2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The splash logo's visibility: [label] is what the logo animates towards, true to slide it in,
 * false to slide it out again.
 */
class FlagHolder {
    val label: MutableState<Boolean> = mutableStateOf(false)
}
