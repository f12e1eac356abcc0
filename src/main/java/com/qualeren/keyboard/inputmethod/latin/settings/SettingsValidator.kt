/*
 * Reports whether a stored preference holds a String; an absent key or a value of any other type
 * gives false.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.SharedPreferences

class SettingsValidator(val preferences: SharedPreferences) {

    fun isStringValue(key: String?) : Boolean {
        return preferences.all[key]?.let { it::class.java == String::class.java }
                ?: false
    }
}
