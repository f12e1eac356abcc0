/*
 * A reference to SettingsValues' mUseDoubleSpacePeriod field, readable on any settings instance.
 */
package app.keyboard.session

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal val useDoubleSpacePeriod = SettingsValues::mUseDoubleSpacePeriod
