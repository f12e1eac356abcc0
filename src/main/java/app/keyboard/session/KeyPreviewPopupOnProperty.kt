/*
 * A reference to SettingsValues' mKeyPreviewPopupOn field, readable on any settings instance.
 */
package app.keyboard.session

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal val keyPreviewPopupOn = SettingsValues::mKeyPreviewPopupOn
