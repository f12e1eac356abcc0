/*
 * Joins several dictionaries into one under the type name "main" and forwards each query to every
 * member. Null members are dropped at construction. Frequency and validity queries scan members
 * from last to first. Suggestions from all members are concatenated in list order into the first
 * member's list.
 */
package com.qualeren.keyboard.inputmethod.latin;

import com.qualeren.keyboard.inputmethod.latin.common.ComposedData;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A class for chaining dictionaries so that getSuggestions() returns the joined list of suggestions
 * from its Dictionary members.
 */
final public class DictionaryCollection extends Dictionary {

    /**
     * Members in query order; after construction it never holds null.
     */
    public final CopyOnWriteArrayList<Dictionary> dictionaries;

    public DictionaryCollection(final Locale locale,
            final LinkedList linkedList) {
        super("main", locale);
        // A CopyOnWriteArrayList can be iterated without locking while it may still be updated.
        dictionaries = new CopyOnWriteArrayList<Dictionary>(linkedList);
        // Removes every null entry, so the loops below can call members without checks.
        dictionaries.removeAll(Collections.singleton(null));
    }

    public DictionaryCollection(final Locale locale, final Dictionary... dictionaries) {
        super("main", locale);
        this.dictionaries = new CopyOnWriteArrayList<>(dictionaries);
        this.dictionaries.removeAll(Collections.singleton(null));
    }

    @Override public void close() {
        for (Dictionary dictionary : dictionaries) {
            dictionary.close();
        }
    }

    /**
     * Returns the highest frequency any member reports, starting from -1, so an empty collection
     * gives -1. For example, members reporting 10, -1 and 120 give 120.
     */
    @Override
    public int getFrequency(String word) {
        int maxFreq = -1;
        Dictionary currentDictionary;
        int currentFreq;
        for (int i = dictionaries.size() - 1; i >= 0; --i) {
            currentDictionary = dictionaries.get(i);
            currentFreq = currentDictionary.getFrequency(word);
            if (currentFreq > maxFreq) {
                maxFreq = currentFreq;
            }
        }
        return maxFreq;
    }

    @Override
    public ArrayList getSuggestions(final ComposedData composedData,
            final NgramContext ngramContext, final long proximityInfo, final SettingsValuesForSuggestion settingsValuesForSuggestion,
            final int sessionId, final float boost, final float[] inOutLanguageWeight) {
        // An empty collection returns null, not an empty list.
        if (dictionaries.isEmpty()) return null;

        Dictionary dictionary = dictionaries.get(0);
        // The list returned by the first member is extended in place with the other members'
        // results, and a null from it is replaced by a fresh list. The same inOutLanguageWeight
        // array is passed to every member in turn.
        ArrayList suggestions = dictionary.getSuggestions(composedData, ngramContext,
                proximityInfo, settingsValuesForSuggestion, sessionId, boost, inOutLanguageWeight);
        if (null == suggestions) suggestions = new ArrayList();
        final int size = dictionaries.size();
        for (int i = 1; i < size; ++i) {
            dictionary = dictionaries.get(i);
            ArrayList sugg = dictionary.getSuggestions(composedData,
                    ngramContext, proximityInfo, settingsValuesForSuggestion, sessionId, boost,
                    inOutLanguageWeight);
            if (null != sugg) suggestions.addAll(sugg);
        }
        return suggestions;
    }

    /**
     * True as soon as any member accepts the word; false when there are no members.
     */
    @Override public boolean isValidWord(String word) {
        Dictionary currentDictionary;
        for (int i = dictionaries.size() - 1; i >= 0; --i) {
            currentDictionary = dictionaries.get(i);
            if (currentDictionary.isValidWord(word)) return true;
        }
        return false;
    }

    @Override
    public boolean hasEntries() {
        // Counts members only, so a collection whose members hold no words still reports entries.
        return !dictionaries.isEmpty();
    }
}
