package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.inputmethod.InputMethodSubtype;

import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;
import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A language of the keyboard as the settings list it: the subtype, its locale, whether the user
 * added it and whether it is enabled.
 */
public final class SettingsSubtype {
    public final InputMethodSubtype subtype;
    public final Locale locale;
    public boolean isAdditional;
    /** The last language, switched off: the keyboard keeps it, but it reads as off until switched on. */
    private boolean lastSwitchedOff;

    public SettingsSubtype(final InputMethodSubtype subtype) {
        this.subtype = subtype;
        this.locale = LocaleUtils.constructLocale(subtype.getLocale());
    }

    /** Whether the language is enabled for the keyboard. */
    public boolean isActive() {
        return !lastSwitchedOff && RichInputMethodManager.instance.getEnabledSubtypes(true).contains(subtype);
    }

    /** Turns the language on or off for the keyboard; the last language stays enabled. */
    public void setActive(final boolean active) {
        final RichInputMethodManager manager = RichInputMethodManager.instance;
        final List<InputMethodSubtype> enabled = new ArrayList<>(manager.getEnabledSubtypes(true));
        if (active && !enabled.contains(subtype)) enabled.add(subtype);
        if (!active) enabled.remove(subtype);
        lastSwitchedOff = enabled.isEmpty();
        if (lastSwitchedOff) return;
        manager.setEnabledSubtypes(enabled, false);
    }

    /** The name the settings list shows. */
    public String getLabel() {
        return getDisplayName();
    }

    public String getDisplayName() {
        return locale == null ? subtype.getLocale() : locale.getDisplayName(locale);
    }
}
