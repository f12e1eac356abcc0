/*
 * Handles clicks on settings rows, with the action chosen by kind. Kinds 0 and 1 show the child
 * items of a chevron link or a plain link, kind 2 submits and closes a picker dialogue, and any
 * other kind handles a language switch. The types held in owner and payload differ by kind and
 * must match what that case casts to.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.ime.bridge.KeyboardViewManager;

import java.util.List;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public SettingsClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Builds the listener for the picker's positive button: kind 2, with the SettingsView as owner
     * and the picker item as payload, as case 2 expects.
     */
    public SettingsClickListener(SettingsView.SettingPickerItem pickerItem, SettingsView settingsView) {
        this.kind = 2;
        this.payload = pickerItem;
        this.owner = settingsView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SettingsView settingsView = (SettingsView) this.owner;
                SettingItemData.ChevronLinkData settingItemData = (SettingItemData.ChevronLinkData) this.payload;
                // children is invoked on every click, so the list is built again each time it is
                // shown.
                settingsView.showItems((List) settingItemData.children.invoke());
                return;
            }
            case 1: {
                SettingsView settingsView = (SettingsView) this.owner;
                SettingItemData.LinkData settingItemData = (SettingItemData.LinkData) this.payload;
                settingsView.showItems((List) settingItemData.children.invoke());
                return;
            }
            case 2: {
                SettingsView.SettingPickerItem pickerItem = (SettingsView.SettingPickerItem) this.payload;
                SettingsView settingsView = (SettingsView) this.owner;
                pickerItem.submitAction.invoke();
                // After it runs, the submit action is replaced with the no-op one, so a later
                // submit on this item does nothing unless the action is set again.
                pickerItem.submitAction = PickerNoopAction.INSTANCE;
                ((KeyboardViewManager) settingsView.viewsHandler).removeFullScreenView();
                return;
            }
            default: {
                SettingItemData.SwitchItemLangData settingItemData = (SettingItemData.SwitchItemLangData) this.owner;
                SwitchCompat switchView = (SwitchCompat) this.payload;
                // If canToggle returns false, the switch is set to the opposite of its current
                // state; otherwise its current checked state is passed to onToggle.
                if ((Boolean) settingItemData.canToggle.invoke()) {
                    Boolean isChecked = switchView.isChecked();
                    settingItemData.onToggle.invoke(isChecked);
                } else {
                    switchView.setChecked(!switchView.isChecked());
                }
                return;
            }
        }
    }
}
