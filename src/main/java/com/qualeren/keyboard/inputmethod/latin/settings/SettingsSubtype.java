package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.inputmethod.InputMethodSubtype;

import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;
import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils;

import java.util.Locale;

/**
 * A language of the keyboard as the settings list it: the subtype, its locale, whether the user
 * added it and whether it is enabled.
 */
public final class SettingsSubtype {
    public final InputMethodSubtype subtype;
    public final Locale locale;
    public boolean isAdditional;

    public SettingsSubtype(final InputMethodSubtype subtype) {
        this.subtype = subtype;
        this.locale = LocaleUtils.constructLocale(subtype.getLocale());
    }

    /** Whether the language is enabled for the keyboard. */
    public boolean isActive() {
        return RichInputMethodManager.instance.getEnabledSubtypes(true).contains(subtype);
    }

    public String getDisplayName() {
        return locale == null ? subtype.getLocale() : locale.getDisplayName(locale);
    }
}
