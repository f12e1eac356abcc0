/*
 * Does nothing when invoked; PickerCancelAction stores it as the submitAction.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

internal object PickerCancelNoop : () -> Unit {
    override fun invoke() = Unit
}
