/*
 * Answers which subtypes this keyboard declares and which are enabled, using the system's
 * InputMethodManager and the keyboard's own preferences, and tracks the one in use. init must run
 * first: it stores the context, the InputMethodManager and the preferences once, and later calls
 * change nothing. Enabled subtypes come from the saved preference set, then from the system's
 * enabled list, then from a built QWERTY subtype for the first system locale, so the enabled list
 * is never empty. getCurrentSubtype prefers a subtype set through setCurrentSubtype, then the
 * system's current one if it is enabled, then the first enabled one.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.LocaleList;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils;
import com.qualeren.keyboard.inputmethod.latin.utils.AdditionalSubtypeUtils;
import com.qualeren.keyboard.inputmethod.latin.utils.SubtypeLocaleUtils;

import prefs.PrefsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * This keyboard's languages (subtypes) as the system knows them, and the one in use. When the
 * system lists none (the keyboard is not enabled yet), a QWERTY subtype for the system locale
 * stands in.
 */
public final class RichInputMethodManager {
    /**
     * Single shared instance; its fields stay null until init is called.
     */
    public static final RichInputMethodManager instance = new RichInputMethodManager();
    /** The keys of the languages the user chose in the keyboard settings. */
    public static final String PREF_ENABLED_SUBTYPES = "enabled_subtypes";

    private Context context;
    private InputMethodManager imm;
    public SharedPreferences prefs;
    /**
     * Set by setCurrentSubtype and cleared by setEnabledSubtypes once it is no longer enabled;
     * null means getCurrentSubtype falls back to the system's choice.
     */
    private InputMethodSubtype currentSubtype;

    private RichInputMethodManager() {
    }

    public static void init(final Context context) {
        // The application context is kept when there is one, so an activity or service context
        // passed here is not held for the life of the singleton.
        instance.initInternal(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
    }

    private synchronized void initInternal(final Context context) {
        // Only the first call takes effect; the method is synchronized so two racing calls cannot
        // both pass this check.
        if (this.context != null) return;
        this.context = context;
        this.imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.prefs = PrefsUtils.getDefaultPrefs(context);
    }

    /**
     * Throws instead of letting prefs or context be used while null; within this class only
     * setEnabledSubtypes calls it.
     */
    public void ensureInitialized() {
        if (context == null) {
            throw new IllegalStateException("RichInputMethodManager.init(context) was not called");
        }
    }

    /** The system's locales, in the user's order. */
    public static List<Locale> getSystemLocales() {
        // Resources.getSystem reads the device configuration, not any locale this app may have set
        // for its own resources.
        final LocaleList list = Resources.getSystem().getConfiguration().getLocales();
        final ArrayList<Locale> locales = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) locales.add(list.get(i));
        return locales;
    }

    private InputMethodInfo getInputMethodInfo() {
        if (imm == null) return null;
        // This keyboard's entry is the one whose package matches the app's package; null when no
        // entry matches or imm is missing.
        for (final InputMethodInfo info : imm.getInputMethodList()) {
            if (info.getPackageName().equals(context.getPackageName())) return info;
        }
        return null;
    }

    /** Every subtype this keyboard declares. */
    public List<InputMethodSubtype> getInputMethodSubtypes() {
        final InputMethodInfo info = getInputMethodInfo();
        final ArrayList<InputMethodSubtype> subtypes = new ArrayList<>();
        if (info != null) {
            for (int i = 0; i < info.getSubtypeCount(); i++) subtypes.add(info.getSubtypeAt(i));
        }
        // Never empty: with no matching entry or no declared subtypes, the built default subtype
        // is the only element.
        if (subtypes.isEmpty()) subtypes.add(defaultSubtype());
        return subtypes;
    }

    /** The subtypes the user enabled, or the implicitly enabled ones. */
    public List<InputMethodSubtype> getEnabledInputMethodSubtypeList() {
        return getEnabledSubtypes(true);
    }

    public List<InputMethodSubtype> getEnabledSubtypes(final boolean allowsImplicitlySelectedSubtypes) {
        // Read on each call, so a set saved by setEnabledSubtypes is seen at once, because apply
        // updates the in-memory preferences before writing to disk.
        final Set<String> chosen = prefs == null ? null : prefs.getStringSet(PREF_ENABLED_SUBTYPES, null);
        if (chosen != null && !chosen.isEmpty()) {
            final ArrayList<InputMethodSubtype> enabled = new ArrayList<>();
            for (final InputMethodSubtype subtype : getInputMethodSubtypes()) {
                if (chosen.contains(AdditionalSubtypeUtils.getSubtypeKey(subtype))) enabled.add(subtype);
            }
            // If none of the saved keys matches a declared subtype, the saved choice is ignored
            // and the system's list is used.
            if (!enabled.isEmpty()) return enabled;
        }
        final InputMethodInfo info = getInputMethodInfo();
        // allowsImplicitlySelectedSubtypes reaches only this system call; it has no effect while
        // the saved choice matches something.
        List<InputMethodSubtype> subtypes = info == null ? null
                : imm.getEnabledInputMethodSubtypeList(info, allowsImplicitlySelectedSubtypes);
        if (subtypes == null || subtypes.isEmpty()) {
            subtypes = Collections.singletonList(defaultSubtype());
        }
        return subtypes;
    }

    /**
     * Makes these the keyboard's languages (kept in the keyboard's preferences). An empty list
     * gives the choice back to the system's list.
     */
    public void setEnabledSubtypes(final List<InputMethodSubtype> subtypes, final boolean systemLocalesMode) {
        ensureInitialized();
        final HashSet<String> keys = new HashSet<>();
        for (final InputMethodSubtype subtype : subtypes) {
            keys.add(AdditionalSubtypeUtils.getSubtypeKey(subtype));
        }
        // An empty list removes the key, so getEnabledSubtypes falls back to the system's list.
        if (keys.isEmpty()) {
            prefs.edit().remove(PREF_ENABLED_SUBTYPES).apply();
        } else {
            prefs.edit().putStringSet(PREF_ENABLED_SUBTYPES, keys).apply();
        }
        // Keeps currentSubtype within the enabled set; once cleared, getCurrentSubtype falls back
        // to the system's subtype or the first enabled one.
        if (currentSubtype != null && !getEnabledSubtypes(true).contains(currentSubtype)) {
            currentSubtype = null;
        }
    }

    /** The declared subtypes whose language is one of the locales, in the locales' order. */
    public List<InputMethodSubtype> getSubtypesForLocales(final List<Locale> locales) {
        final ArrayList<InputMethodSubtype> result = new ArrayList<>();
        final List<InputMethodSubtype> all = getInputMethodSubtypes();
        // The outer loop over locales sets the order, and only languages are compared: for locales
        // fr_CA, en_US and declared subtypes en_US, fr_FR, the result is fr_FR, en_US.
        for (final Locale locale : locales) {
            for (final InputMethodSubtype subtype : all) {
                final Locale subtypeLocale = LocaleUtils.constructLocale(subtype.getLocale());
                // The contains check keeps a subtype matched by two locales of the same language
                // from being added twice.
                if (subtypeLocale != null && subtypeLocale.getLanguage().equals(locale.getLanguage())
                        && !result.contains(subtype)) {
                    result.add(subtype);
                }
            }
        }
        return result;
    }

    /** The enabled subtype of the locale (and layout, when given), or null. */
    public InputMethodSubtype findSubtypeByLocale(final Locale locale, final String layoutName) {
        for (final InputMethodSubtype subtype : getEnabledSubtypes(true)) {
            // Unlike getSubtypesForLocales, the whole locale must match, so asking for en finds no
            // en_US subtype; the first match in enabled order wins.
            if (locale.equals(LocaleUtils.constructLocale(subtype.getLocale()))
                    && (layoutName == null
                    || layoutName.equals(SubtypeLocaleUtils.getKeyboardLayoutSetName(subtype)))) {
                return subtype;
            }
        }
        return null;
    }

    public RichInputMethodSubtype getCurrentSubtype() {
        InputMethodSubtype subtype = currentSubtype;
        // A system subtype that is not in the enabled list is passed over.
        if (subtype == null && imm != null) {
            final InputMethodSubtype system = imm.getCurrentInputMethodSubtype();
            if (system != null && getEnabledSubtypes(true).contains(system)) subtype = system;
        }
        // getEnabledSubtypes never returns an empty list, so get(0) always has an element.
        if (subtype == null) subtype = getEnabledSubtypes(true).get(0);
        return new RichInputMethodSubtype(subtype);
    }

    public void setCurrentSubtype(final InputMethodSubtype subtype) {
        currentSubtype = subtype;
    }

    public Locale getCurrentLocale() {
        // Resolves the current subtype again on each call, in getCurrentSubtype's order, and
        // returns its parsed locale.
        return getCurrentSubtype().locale;
    }

    private InputMethodSubtype defaultSubtype() {
        // Locale.US is used only when the system lists no locale; Locale.toString gives the
        // "en_US" form that constructLocale reads back.
        final Locale system = getSystemLocales().isEmpty() ? Locale.US : getSystemLocales().get(0);
        // The extra value, built from SubtypeLocaleUtils' constants, selects the QWERTY layout
        // set.
        return new InputMethodSubtype.InputMethodSubtypeBuilder()
                .setSubtypeLocale(system.toString())
                .setSubtypeMode("keyboard")
                .setSubtypeExtraValue(SubtypeLocaleUtils.KEYBOARD_LAYOUT_SET + "="
                        + SubtypeLocaleUtils.QWERTY)
                .setIsAsciiCapable(true)
                .build();
    }
}
