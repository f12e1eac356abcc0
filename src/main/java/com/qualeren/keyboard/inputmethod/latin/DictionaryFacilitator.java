/*
 * Declares the operations the keyboard uses on its dictionaries: loading them for a locale and
 * account, getting suggestions, learning typed text into history, and flushing or closing them.
 * loadDictionaries must run before queries return anything. Availability of the main dictionary is
 * reported through DictionaryInitializationListener, which the implementation may call more than
 * once per load.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;

import com.qualeren.keyboard.inputmethod.annotations.UsedForTesting;
import com.qualeren.keyboard.inputmethod.keyboard.Keyboard;
import com.qualeren.keyboard.inputmethod.latin.common.ComposedData;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion;
import com.qualeren.keyboard.inputmethod.latin.utils.SuggestionResults;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Manages the main and personal dictionaries used for suggestions.
 */
public interface DictionaryFacilitator {

    /**
     * Replaces the loaded dictionaries; the listener may be null.
     */
    public void loadDictionaries(final Context context, final Locale locale,
            boolean useHistoryDictionary, final String account,
            final String dictNamePrefix, final DictionaryInitializationListener listener);

    boolean hasDictionaryForLocale(final Locale locale);

    boolean hasDictionaries();

    void learnText(final String textToLearn, final boolean isFirstWord,
            final NgramContext ngramContext, final long timeStampInSeconds,
            final boolean isEphemeralContext);

    void addToHistory(String addedWord, int shownAtOffset);

    void flushHistoryDictionaries();

    void dumpDictionary(final String dictionaryType);

    void closeDictionaries();

    boolean hasMainDictionary();

    void onResume();

    void onPause();

    void onFinishInput();

    public Locale getLocale();

    /**
     * Blocks until pending background loading finishes or the timeout passes.
     */
    @UsedForTesting
    void waitForLoadingDictionariesForTesting(final long timeout, final TimeUnit unit)
            throws InterruptedException;

    boolean isUsingAccount(final String account);

    SuggestionResults getSuggestionResults(final ComposedData inputData,
            final NgramContext ngramContext, final Keyboard keyboard,
            final SettingsValuesForSuggestion settingsValuesForSuggestion,
            final int sessionId);

    /**
     * Receives whether at least one main dictionary with entries is available for the current
     * locale.
     */
    public interface DictionaryInitializationListener {
        void onUpdateMainDictionaryAvailability(boolean isMainDictionaryAvailable);
    }

    /**
     * Type keys. DictionaryFacilitatorImpl queries them in this order for suggestions, frequencies
     * and closing, and each group holds "main" apart from the other types.
     */
    public static final String[] dictionaryTypes = {
            "main",
            "history",

            "user",
            "user_shortcut"
    };
    /**
     * Types whose old dictionaries are closed on reload when they are still usable for the new
     * account.
     */
    public static final String[] personalizedDictionaryTypes = {
            "history",
            "user"
    };
}
