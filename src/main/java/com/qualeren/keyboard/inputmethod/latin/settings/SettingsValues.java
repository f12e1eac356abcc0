package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.inputmethod.EditorInfo;

import com.qualeren.keyboard.inputmethod.latin.InputAttributes;

import java.util.Locale;

/**
 * The keyboard settings read at one moment, with the attributes of the field being edited.
 * Settings replaces the whole object when something changes.
 */
public class SettingsValues {
    public static final int DEFAULT_VIBRATION_DURATION = 25;

    public final Locale mLocale;
    public final SpacingAndPunctuations mSpacingAndPunctuations;
    public final InputAttributes inputAttributes;

    public final boolean mAutoCap;
    public final boolean mVibrateOn;
    public final boolean mSoundOn;
    public final boolean mKeyPreviewPopupOn;
    public final boolean mShouldAddNumbersRow;
    public final boolean mAutoCorrectEnabled;
    public final boolean mBlockPotentiallyOffensive;
    public final boolean mUseDoubleSpacePeriod;
    public final boolean mUsePersonalizedDicts;
    public final boolean mSuggestionsEnabledPerUserSettings;
    /** Whether the toolbar shows the suggestions while typing (else its menu). */
    public final boolean mShowAll_target_noInteraction;
    public final int keypressVibrationDuration;
    public final float keypressSoundVolume;
    public final int keyLongpressTimeout;
    public final int emojiSuggestionCount;
    /** Whether the strip leaves out the word that auto-correction will put in. */
    public final boolean removeAutoCorrectedWords;
    /** Whether the panel buttons (emoji, GIFs, stickers) stay enabled in every kind of field. */
    public final boolean enabledInAllFields;

    public SettingsValues(final SharedPreferences prefs, final Resources res, final Locale locale,
            final EditorInfo editorInfo) {
        mLocale = locale;
        mSpacingAndPunctuations = new SpacingAndPunctuations(res);
        inputAttributes = new InputAttributes(editorInfo);
        mAutoCap = prefs.getBoolean("auto_cap", true);
        mVibrateOn = prefs.getBoolean("vibrate_on", false);
        mSoundOn = prefs.getBoolean("sound_on", false);
        mKeyPreviewPopupOn = prefs.getBoolean("popup_on", true);
        mShouldAddNumbersRow = prefs.getBoolean("numbers_row", false);
        mAutoCorrectEnabled = prefs.getBoolean("pref_key_auto_correction", true);
        mBlockPotentiallyOffensive = prefs.getBoolean("pref_key_block_potentially_offensive", true);
        mUseDoubleSpacePeriod = prefs.getBoolean("pref_key_use_double_space_period", true);
        mUsePersonalizedDicts = prefs.getBoolean("pref_key_use_personalized_dicts", true);
        mSuggestionsEnabledPerUserSettings = prefs.getBoolean("show_suggestions", true);
        mShowAll_target_noInteraction = mSuggestionsEnabledPerUserSettings;
        keypressVibrationDuration = prefs.getInt("pref_vibration_duration_settings", DEFAULT_VIBRATION_DURATION);
        keypressSoundVolume = prefs.getFloat("pref_keypress_sound_volume", -1f);
        keyLongpressTimeout = prefs.getInt("pref_key_longpress_timeout", 300);
        emojiSuggestionCount = 3;
        removeAutoCorrectedWords = false;
        enabledInAllFields = prefs.getBoolean("panels_in_all_fields", true);
    }

    /** Kotlin reads the vibration switch as vibrateOn. */
    public boolean getVibrateOn() {
        return mVibrateOn;
    }

    /** Whether the strip shows word suggestions in this field. */
    public boolean needsToLookupSuggestions() {
        return inputAttributes.shouldShowSuggestions && mSuggestionsEnabledPerUserSettings;
    }

    public boolean isWordSeparator(final int code) {
        return mSpacingAndPunctuations.isWordSeparator(code);
    }

    public boolean isWordConnector(final int code) {
        return mSpacingAndPunctuations.isWordConnector(code);
    }
}
