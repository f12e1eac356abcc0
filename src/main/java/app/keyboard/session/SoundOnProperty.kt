/*
 * A reference to SettingsValues' mSoundOn field, readable on any settings instance.
 */
package app.keyboard.session

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal val soundOn = SettingsValues::mSoundOn
