/*
 * Keeps, for each locale, a map from shortcut to the word it expands to, read from the system
 * personal dictionary. loadPersonalDictionary fills a fresh map and swaps it in with one volatile
 * write, so a caller passing shortcutsByLocale to expansionForLocale sees either the old map or
 * the new one, never one still being filled. The content observer reloads on each change it is
 * told of, and close unregisters it.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.UserDictionary;

import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The shortcuts of the system's personal dictionary (a short form that expands to a word), by
 * locale, reloaded when the dictionary changes.
 */
public class PersonalDictionaryLookup {
    /** The key of shortcuts saved for all languages. */
    public static final Locale ANY_LOCALE = new Locale("");

    public final String tag = "PersonalDictionaryLookup";
    public final ContentResolver resolver;
    public final ContentObserver observer;
    /**
     * Replaced as a whole and never changed in place; until the first load it is empty, so every
     * lookup gives null.
     */
    public volatile Map<Locale, Map<String, String>> shortcutsByLocale = new HashMap<>();

    public PersonalDictionaryLookup(final Context context) {
        resolver = context.getContentResolver();
        // The handler on the main looper makes onChange, and so the reload, run on the main
        // thread.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(final boolean selfChange) {
                loadPersonalDictionary();
            }
        };
    }

    /** The word the shortcut expands to for exactly that locale, or null. */
    public static String expansionForLocale(final Map<Locale, Map<String, String>> shortcuts,
            final String shortcut, final Locale locale) {
        // Matches the key exactly: a shortcut saved under ANY_LOCALE is not found when asking for
        // en_US, nor is an en shortcut found for en_US.
        final Map<String, String> forLocale = shortcuts.get(locale);
        return forLocale == null ? null : forLocale.get(shortcut);
    }

    public void loadPersonalDictionary() {
        final HashMap<Locale, Map<String, String>> loaded = new HashMap<>();
        final String[] projection = {UserDictionary.Words.WORD, UserDictionary.Words.SHORTCUT,
                UserDictionary.Words.LOCALE};
        // Only rows that have a shortcut are requested; the column indexes read below follow the
        // projection order: 0 is the word, 1 the shortcut, 2 the locale.
        try (Cursor cursor = resolver.query(UserDictionary.Words.CONTENT_URI, projection,
                UserDictionary.Words.SHORTCUT + " IS NOT NULL", null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final String shortcut = cursor.getString(1);
                    // An empty shortcut is skipped the same way as a null one.
                    if (shortcut == null || shortcut.isEmpty()) continue;
                    final String localeString = cursor.getString(2);
                    // A row with a null or empty locale is filed under ANY_LOCALE; otherwise a
                    // string such as "en_US" becomes the locale en_US.
                    final Locale locale = localeString == null || localeString.isEmpty()
                            ? ANY_LOCALE : LocaleUtils.constructLocale(localeString);
                    Map<String, String> forLocale = loaded.get(locale);
                    if (forLocale == null) {
                        forLocale = new HashMap<>();
                        loaded.put(locale, forLocale);
                    }
                    // A second row with the same shortcut in the same locale overwrites the first,
                    // so the row read last wins.
                    forLocale.put(shortcut, cursor.getString(0));
                }
            }
        } catch (RuntimeException e) {
            // No personal dictionary on this device.
        }
        // Assigned even after a failed query, holding whatever rows were read before the failure.
        shortcutsByLocale = loaded;
    }

    public void close() {
        resolver.unregisterContentObserver(observer);
    }
}
