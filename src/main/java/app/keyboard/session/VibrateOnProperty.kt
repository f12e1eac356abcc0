/*
 * A reference to SettingsValues' mVibrateOn field, readable on any settings instance.
 */
package app.keyboard.session

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal val vibrateOn = SettingsValues::mVibrateOn
