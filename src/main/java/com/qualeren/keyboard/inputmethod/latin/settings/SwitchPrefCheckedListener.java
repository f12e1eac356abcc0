/*
 * Guards a preference switch. Each checked change is offered to the item's onCheckedChange
 * callback, and the switch is flipped back if it is disabled or the callback returns false.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchPrefCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchCompat switchView;
    public final SettingItemData.SwitchItemPrefData settingItemData;

    public SwitchPrefCheckedListener(SwitchCompat switchView, SettingItemData.SwitchItemPrefData settingItemData) {
        this.switchView = switchView;
        this.settingItemData = settingItemData;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SwitchCompat switchView = this.switchView;
        SettingItemData.SwitchItemPrefData settingItemData = this.settingItemData;
        // Keep the new state only if the switch is enabled and the change was accepted.
        if (switchView.isEnabled()) {
            Boolean checked = isChecked;
            // The callback receives the item data itself and the new state; a true result keeps
            // the change.
            if ((Boolean) settingItemData.onCheckedChange.invoke(settingItemData, checked)) {
                return;
            }
        }
        // Reverting with setChecked calls this listener again with the opposite value, which goes
        // through the same check.
        switchView.setChecked(!isChecked);
    }
}
