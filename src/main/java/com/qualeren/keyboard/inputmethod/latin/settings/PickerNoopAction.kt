/*
 * Stateless shared action whose invoke does nothing and returns Unit.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

internal object PickerNoopAction : () -> Unit {
    override fun invoke() = Unit
}
