package app.listeners

import android.widget.CompoundButton
import app.themes2.ThemePickerFragment
import app.themes2.onBorderSwitched

/** Switch changes of the main app's screens; kind 1: the theme picker's bordered-keys switch. */
class CheckedChangeListener(
    private val owner: Any,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (kind == 1) {
            (owner as ThemePickerFragment).onBorderSwitched(isChecked)
        }
    }
}
