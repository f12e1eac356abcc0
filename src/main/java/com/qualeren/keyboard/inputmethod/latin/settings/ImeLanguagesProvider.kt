/*
 * When invoked, returns a list of SettingsSubtype entries.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

fun interface ImeLanguagesProvider {
    operator fun invoke(): java.util.ArrayList<SettingsSubtype>
}
