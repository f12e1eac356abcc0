package app.listeners

import android.widget.CompoundButton
import app.themes2.ThemePickerFragment
import app.themes2.onBorderSwitched
import app.themepicker.ThemePickerView

/**
 * Switch changes: kind 1, the main app theme picker's bordered-keys switch; kind 2, the keyboard
 * theme picker's.
 */
class CheckedChangeListener(
    private val owner: Any,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            1 -> (owner as ThemePickerFragment).onBorderSwitched(isChecked)
            2 -> (owner as ThemePickerView).presenter.setDarkMode(isChecked)
        }
    }
}
