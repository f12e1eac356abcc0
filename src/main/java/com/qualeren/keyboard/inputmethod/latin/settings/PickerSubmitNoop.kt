/*
 * The default submitAction of every new SettingPickerItem; invoking it does nothing.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

internal object PickerSubmitNoop : () -> Unit {
    override fun invoke() = Unit
}
