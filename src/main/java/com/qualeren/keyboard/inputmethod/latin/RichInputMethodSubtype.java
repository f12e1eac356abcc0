/*
 * Pairs a system InputMethodSubtype with its Locale, parsed once through LocaleUtils' cache at
 * construction, so readers of locale need not parse the subtype's string again.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.view.inputmethod.InputMethodSubtype;

import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils;

import java.util.Locale;

/**
 * A system subtype with its locale read once.
 */
public final class RichInputMethodSubtype {
    public final InputMethodSubtype rawSubtype;
    public final Locale locale;

    public RichInputMethodSubtype(final InputMethodSubtype rawSubtype) {
        this.rawSubtype = rawSubtype;
        this.locale = LocaleUtils.constructLocale(rawSubtype.getLocale());
    }
}
