/*
 * On index choice, replaces the row's submitAction with a PickerSelectionAction for that index,
 * applying nothing yet.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

internal class PickerIndexHandler(
    private val itemData: SettingItemData.PickerItemData,
    private val holder: SettingsView.SettingPickerItem,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        holder.submitAction = PickerSelectionAction(itemData, index, holder)
    }
}
