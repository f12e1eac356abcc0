/*
 * Loads the words of the system personal dictionary for one locale into this dictionary, querying
 * the UserDictionary provider and adding each matching row as a unigram with its stored frequency.
 * The constructor starts the first load through reloadDictionaryIfRequired.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;
import android.database.Cursor;
import android.provider.UserDictionary;

import com.qualeren.keyboard.inputmethod.annotations.ExternallyReferenced;

import java.io.File;
import java.util.Locale;

/**
 * The words of the system's personal dictionary for the locale (or for any locale).
 */
public class UserBinaryDictionary extends ExpandableBinaryDictionary {
    public UserBinaryDictionary(final Context context, final Locale locale) {
        super(context, locale, null, "userunigram", "user");
        reloadDictionaryIfRequired();
    }

    @ExternallyReferenced
    public static UserBinaryDictionary getDictionary(final Context context, final Locale locale,
            final File dictFile, final String dictNamePrefix, final String account) {
        // Only context and locale are used; the file, prefix and account arguments are ignored.
        return new UserBinaryDictionary(context, locale);
    }

    @Override
    protected void open2() {
        final String[] projection = {UserDictionary.Words.WORD, UserDictionary.Words.FREQUENCY,
                UserDictionary.Words.LOCALE};
        try (Cursor cursor = context.getContentResolver().query(UserDictionary.Words.CONTENT_URI,
                projection, null, null, null)) {
            if (cursor == null) return;
            while (cursor.moveToNext()) {
                final String wordLocale = cursor.getString(2);
                // A row with no locale, or a dictionary with no locale, always matches; otherwise
                // the row must equal the full locale or its language: for en_US, rows en_US, en
                // and null are kept, but en_GB is not.
                if (wordLocale == null || locale == null || wordLocale.equals(locale.toString())
                        || wordLocale.equals(locale.getLanguage())) {
                    addUnigramEntry(cursor.getString(0), cursor.getInt(1));
                }
            }
        } catch (RuntimeException e) {
            // No personal dictionary on this device: the dictionary stays empty.
        }
    }
}
