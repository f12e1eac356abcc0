/*
 * Picks the main dictionary for a locale. English gets the word list in the resources, and any
 * other language gets an empty collection. The nested dictionary reads that list once, while it is
 * being constructed, through the base class's reload. It parses each line as a word, a space and a
 * frequency.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import android.util.Log;

/**
 * Builds the main dictionary of a locale from the word list shipped in the resources
 * (res/raw/main_&lt;language&gt;.txt, "word frequency" lines); a language without a list gets an
 * empty collection.
 */
public final class DictionaryFactory {
    private DictionaryFactory() {
    }

    public static DictionaryCollection createMainDictionary(final Context context, final Locale locale) {
        // Locale.getLanguage() gives only the language part, so "en_US" and "en_GB" both match. A
        // resource id of 0 stands for "no list".
        final int resId = "en".equals(locale.getLanguage()) ? R.raw.main_en : 0;
        if (resId == 0) return new DictionaryCollection(locale);
        return new DictionaryCollection(locale, new WordListDictionary(context, locale, resId));
    }

    /** A read-only dictionary loaded from a raw resource. */
    static final class WordListDictionary extends ExpandableBinaryDictionary {
        private final int resId;

        /**
         * Constructing this dictionary reads the whole resource on the calling thread.
         */
        WordListDictionary(final Context context, final Locale locale, final int resId) {
            super(context, locale, null, "main", "main");
            this.resId = resId;
            // The base constructor leaves needsToReload true and does not call open2(). This call
            // therefore performs the load under the write lock, and resId must already be set
            // before it, because open2() reads it.
            reloadDictionaryIfRequired();
        }

        @Override
        protected void open2() {
            try (InputStream in = context.getResources().openRawResource(resId);
                 BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    final int space = line.indexOf(' ');
                    // A space at index 0 or no space at all skips the line. For example, "hello
                    // 120" adds "hello" at 120, and addUnigramEntry caps a frequency above 255 at
                    // 255.
                    if (space > 0) {
                        addUnigramEntry(line.substring(0, space), Integer.parseInt(line.substring(space + 1).trim()));
                    }
                }
            } catch (IOException | RuntimeException e) {
                // A frequency that is not a number throws NumberFormatException, which is caught
                // here as a RuntimeException. Reading then stops, but the words added before that
                // line stay in the dictionary.
                Log.d("DictionaryFactory", "Cannot read the main dictionary: " + e);
            }
        }
    }
}
