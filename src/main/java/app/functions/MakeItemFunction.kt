package app.functions

import app.theme.ResolvedTheme
import app.themes2.ThemePickerFragment
import app.themes2.showPreview
import picker.ThemePickerPresenter

/**
 * A result callback; kind 27: the theme the main app's picker loaded, handed to its presenter and
 * shown in the picker.
 */
class MakeItemFunction(
    private val kind: Int,
    private val owner: Any,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            27 -> {
                (owner as ThemePickerPresenter).onThemeLoaded(value as ResolvedTheme)
                (target as ThemePickerFragment).showPreview()
            }
            else -> throw IllegalArgumentException("No result callback of kind $kind")
        }
    }
}
