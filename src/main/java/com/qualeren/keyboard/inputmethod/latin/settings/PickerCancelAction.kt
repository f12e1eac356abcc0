/*
 * Cancels a picker: swaps the row's submitAction for a no-op and removes the full-screen view.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

internal class PickerCancelAction(
    private val holder: SettingsView.SettingPickerItem,
    private val settingsView: SettingsView,
) : () -> Unit {
    override fun invoke() {
        holder.submitAction = PickerCancelNoop
        settingsView.viewsHandler.removeFullScreenView()
    }
}
