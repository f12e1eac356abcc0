package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.inputmethod.EditorInfo;

import java.util.Locale;

import prefs.PrefsUtils;

/**
 * Holds the current SettingsValues and reloads them from the keyboard's preferences.
 */
public final class Settings implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final Settings instance = new Settings();

    private Context context;
    private SharedPreferences prefs;
    private volatile SettingsValues current;
    private Locale lastLocale = Locale.getDefault();
    private EditorInfo lastEditorInfo;

    private Settings() {
    }

    public static void init(final Context context) {
        instance.onCreate(context);
    }

    private synchronized void onCreate(final Context context) {
        // Once per application: a new application (as each test starts one) reads its own file.
        if (this.context != null && this.context.getApplicationContext() == context.getApplicationContext()) return;
        if (prefs != null) prefs.unregisterOnSharedPreferenceChangeListener(this);
        this.context = context;
        prefs = PrefsUtils.getDefaultPrefs(context);
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    /** The values last loaded; loads them for no field if nothing was loaded yet. */
    public SettingsValues getCurrent() {
        if (current == null && context != null) loadSettings(context, lastLocale, null);
        return current;
    }

    public void loadSettings(final Context context, final Locale locale, final EditorInfo editorInfo) {
        onCreate(context);
        lastLocale = locale;
        lastEditorInfo = editorInfo;
        current = new SettingsValues(prefs, context.getResources(), locale, editorInfo);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        if (context != null) loadSettings(context, lastLocale, lastEditorInfo);
    }
}
