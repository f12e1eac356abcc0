/*
 * Forwards a compound button's checked change to an owner chosen by kind. Kind 0 passes the new
 * state to a consent switch item's callback, and any other kind writes it into a CheckBoxSetting.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public CheckedChangeListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                // The owner must have the type this kind expects, or the cast throws
                // ClassCastException.
                SettingItemData.SwitchItemConsentData settingItemData = (SettingItemData.SwitchItemConsentData) this.owner;
                settingItemData.onCheckedChange.invoke(Boolean.valueOf(isChecked));
                return;
            }
            default: {
                CheckBoxSetting setting = (CheckBoxSetting) this.owner;
                setting.setChecked(isChecked);
                return;
            }
        }
    }
}
