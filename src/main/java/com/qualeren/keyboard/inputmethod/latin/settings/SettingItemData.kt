package com.qualeren.keyboard.inputmethod.latin.settings

import android.graphics.drawable.Drawable

/**
 * One row of the in-keyboard settings screen. [type] picks the row layout (SettingsView maps the
 * view type back with Type.values()).
 */
sealed class SettingItemData(@JvmField val type: Type) {

    enum class Type {
        SETTING_HEADER,
        LINK,
        CHEVRON_LINK,
        SWITCH_ITEM_PREF,
        SWITCH_ITEM_LANG,
        SWITCH_ITEM_DATA_CONSENT,
        PICKER,
        INPUT,
    }

    /** A title row; a group header ([isGroup]) is drawn in the larger header size. */
    class HeaderData(label: String, isGroup: Boolean) : SettingItemData(Type.SETTING_HEADER) {
        @JvmField val title: String = label
        @JvmField val isLanguageHeader: Boolean = isGroup
    }

    /** A row that opens the screen [action] returns. */
    class LinkData(
        @JvmField val icon: Drawable?,
        label: String,
        action: () -> List<SettingItemData>,
    ) : SettingItemData(Type.LINK) {
        @JvmField val title: String = label
        @JvmField val children: () -> List<SettingItemData> = action
    }

    /** Like [LinkData], drawn with a chevron. */
    class ChevronLinkData(
        @JvmField val icon: Drawable?,
        label: String,
        action: () -> List<SettingItemData>,
    ) : SettingItemData(Type.CHEVRON_LINK) {
        @JvmField val title: String = label
        @JvmField val children: () -> List<SettingItemData> = action
    }

    /**
     * A switch stored in the preference [preferenceId]. [getPreference] reads it; [setPreference]
     * writes it and returns whether the write was accepted (the switch flips back otherwise).
     */
    class SwitchItemPrefData(
        label: String,
        description: String?,
        getPreference: SwitchItemPrefData.() -> Boolean,
        setPreference: SwitchItemPrefData.(Boolean) -> Boolean,
        @JvmField val preferenceId: String,
    ) : SettingItemData(Type.SWITCH_ITEM_PREF) {
        @JvmField val title: String = label
        @JvmField val subtitle: String? = description
        @JvmField val checked: SwitchItemPrefData.() -> Boolean = getPreference
        @JvmField val onCheckedChange: SwitchItemPrefData.(Boolean) -> Boolean = setPreference
    }

    /** A keyboard-language switch; it can be toggled only while [isEnabled] says so. */
    class SwitchItemLangData(
        itemLabel: String,
        isEnabled: () -> Boolean,
        isChecked: () -> Boolean,
        onChange: (Boolean) -> Unit,
    ) : SettingItemData(Type.SWITCH_ITEM_LANG) {
        @JvmField val title: String = itemLabel
        @JvmField val enabled: () -> Boolean = isEnabled
        @JvmField val canToggle: () -> Boolean = isEnabled
        @JvmField val checked: () -> Boolean = isChecked
        @JvmField val onToggle: (Boolean) -> Unit = onChange
    }

    /** A data-consent switch. */
    class SwitchItemConsentData(
        label: String,
        isChecked: () -> Boolean,
        onChange: (Boolean) -> Unit,
    ) : SettingItemData(Type.SWITCH_ITEM_DATA_CONSENT) {
        @JvmField val title: String = label
        @JvmField val checked: () -> Boolean = isChecked
        @JvmField val onCheckedChange: (Boolean) -> Unit = onChange
    }

    /**
     * A choice among [descriptions], stored in the preference [preferenceId]; [defaultIndex] is the
     * choice that an absent preference means.
     */
    class PickerItemData(
        label: String,
        @JvmField val descriptions: List<String>,
        @JvmField val defaultIndex: Int,
        getPreference: PickerItemData.() -> Int,
        setPreference: PickerItemData.(Int) -> Unit,
        @JvmField val preferenceId: String,
    ) : SettingItemData(Type.PICKER) {
        @JvmField val title: String = label
        @JvmField val options: List<String> = descriptions
        @JvmField val values: Array<String> = descriptions.toTypedArray()
        @JvmField val selectedIndex: PickerItemData.() -> Int = getPreference
        @JvmField val onSelected: PickerItemData.(Int) -> Unit = setPreference
    }

    /** A number field; [onValueChanged] gets the whole text on every change. */
    class InputData(
        @JvmField val onValueChanged: (String) -> Unit,
    ) : SettingItemData(Type.INPUT)
}
