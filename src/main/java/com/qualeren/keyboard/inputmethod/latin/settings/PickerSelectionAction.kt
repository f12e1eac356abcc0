/*
 * Applies a picker choice: passes the index to onSelected, then shows options[index] as the row's
 * value; out-of-range indexes throw.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.widget.TextView

internal class PickerSelectionAction(
    private val itemData: SettingItemData.PickerItemData,
    private val index: Int,
    private val holder: SettingsView.SettingPickerItem,
) : () -> Unit {
    override fun invoke() {
        itemData.onSelected(itemData, index)
        (holder.binding.value as TextView).text = itemData.options[index]
    }
}
