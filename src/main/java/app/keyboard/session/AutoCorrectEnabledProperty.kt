/*
 * A reference to SettingsValues' mAutoCorrectEnabled field, readable on any settings instance.
 */
package app.keyboard.session

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal val autoCorrectEnabled = SettingsValues::mAutoCorrectEnabled
