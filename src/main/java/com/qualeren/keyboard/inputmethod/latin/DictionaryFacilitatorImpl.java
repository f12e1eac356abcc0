/*
 * Keeps the keyboard's dictionaries grouped per language and answers suggestion, frequency and
 * learning queries from them. loadDictionaries closes every previous dictionary and builds one
 * DictionaryGroup per enabled subtype: a main dictionary plus user, shortcut and, optionally,
 * history dictionaries. Under each locale it files the list of groups with compatible keyboard
 * layouts, so queries for the current locale also consult related languages. A main dictionary
 * that is missing or empty is reloaded by MainDictionaryLoader on a background thread, which
 * installs it under the shared lock and releases loadingLatch. Most queries first check
 * hasDictionaryGroups, since a locale has no list until it is loaded.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodSubtype;

import com.qualeren.keyboard.inputmethod.annotations.UsedForTesting;
import com.qualeren.keyboard.inputmethod.keyboard.Keyboard;
import com.qualeren.keyboard.inputmethod.latin.common.ComposedData;
import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils;
import com.qualeren.keyboard.inputmethod.latin.personalization.UserHistoryDictionary;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion;
import com.qualeren.keyboard.inputmethod.latin.utils.ExecutorUtils;
import com.qualeren.keyboard.inputmethod.latin.utils.SubtypeLocaleUtils;
import com.qualeren.keyboard.inputmethod.latin.utils.SuggestionResults;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import android.util.Log;

/**
 * Facilitates interaction with different kinds of dictionaries. Provides APIs
 * to instantiate and select the correct dictionaries (based on language or account)
 * and to interact with them.
 */
public class DictionaryFacilitatorImpl implements DictionaryFacilitator {

    // HashMap for mapping from each dictionary type to its corresponding dictionary class
    public static final HashMap<String, Class<? extends ExpandableBinaryDictionary>>
            DICTIONARY_CLASSES = new HashMap<>();

    static {
        // Types that createDictionary builds reflectively; "main" is absent, so it is never
        // created here.
        DICTIONARY_CLASSES.put("history", UserHistoryDictionary.class);
        DICTIONARY_CLASSES.put("user", UserBinaryDictionary.class);
        DICTIONARY_CLASSES.put("user_shortcut", UserShortcutsDictionary.class);
    }


    // Layouts whose dictionaries are used together for suggestions.
    public static final HashSet<String> KEYBOARD_LAYOUTS = new HashSet<>();

    static {
        // Layout set names treated as compatible: any two of these relate their groups, while any
        // other layout relates only to the identical name.
        KEYBOARD_LAYOUTS.add("qwerty");
        KEYBOARD_LAYOUTS.add("azerty");
        KEYBOARD_LAYOUTS.add("qwertz");
    }

    // Parameter types of the static getDictionary factory method of each dictionary class.
    public static final Class[] GET_DICTIONARY_PARAM_TYPES = new Class[]{Context.class, Locale.class, File.class, String.class, String.class};
    /**
     * The key is a locale. The value lists every group with a compatible layout, the locale's own
     * group included, in enabled-subtype order, so the same group objects appear under several
     * keys. loadDictionaries replaces the whole map.
     */
    public HashMap<Locale, List<DictionaryGroup>> dictionaryGroups = new HashMap<>();
    /**
     * A latch with count zero lets await return at once until a background main load is scheduled.
     * It is volatile so that waiting threads read the latch installed most recently.
     */
    public volatile CountDownLatch loadingLatch = new CountDownLatch(0);
    /**
     * Guards installing a main dictionary; MainDictionaryLoader takes the same lock.
     */
    public final Object lock = new Object();
    /**
     * Current locale; every query reads the group list stored under it.
     */
    public Locale locale;

    /**
     * Starts from the input method's current locale, with no groups loaded.
     */
    public DictionaryFacilitatorImpl() {
        RichInputMethodManager richImm = RichInputMethodManager.instance;
        richImm.ensureInitialized();
        locale = richImm.getCurrentLocale();
    }

    /**
     * The list under a locale also holds related groups of other locales, so it is scanned for the
     * group whose own locale matches. Returns null when the key is missing or only related groups
     * are listed.
     */
    public static DictionaryGroup findDictionaryGroup(final Map<Locale, List<DictionaryGroup>> dictionaryGroups,
            final Locale locale) {
        DictionaryGroup dg;
        List<DictionaryGroup> dictionarys = dictionaryGroups.get(locale);
        if (dictionarys != null) {
            for (Iterator<DictionaryGroup> iterator = dictionarys.iterator(); iterator.hasNext(); ) {
                dg = iterator.next();
                if (locale.equals(dg.locale)) {
                    return dg;
                }
            }
        }

        return null;
    }

    /**
     * 用于生成词典的具体对象
     */
    public static ExpandableBinaryDictionary createDictionary(final String dictType, final Context context,
            final Locale locale, final String dictNamePrefix, final String account) {
        // Unknown types, including "main", yield null.
        Class<? extends ExpandableBinaryDictionary> dictClass = DICTIONARY_CLASSES.get(dictType);
        if (dictClass == null) return null;

        try {
            // Each class must declare a public static getDictionary that takes these five
            // parameter types. It is invoked with no target object and a null File. Any reflective
            // failure, including an exception thrown inside the factory, is logged and gives null.
            Method factoryMethod = dictClass.getMethod("getDictionary", GET_DICTIONARY_PARAM_TYPES);
            Object dict = factoryMethod.invoke(null, context, locale, null, dictNamePrefix, account);
            return (ExpandableBinaryDictionary) dict;
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException
                | IllegalArgumentException | InvocationTargetException e) {
            Log.e("DictionaryFacilitatorImpl", "Cannot create dictionary: " + dictType, e);
            return null;
        }
    }

    /**
     * A group of dictionaries that work together for a single language.
     */
    public static class DictionaryGroup {

        /**
         * Only non-null dictionaries are stored, so containsKey in isUsable means a dictionary is
         * present.
         */
        public final ConcurrentHashMap<String, ExpandableBinaryDictionary> dictionariesByType = new ConcurrentHashMap<>();
        public final Locale locale;
        public final String account;
        /**
         * Not final: MainDictionaryLoader replaces it under the facilitator's lock.
         */
        public Dictionary mainDictionary;

        /**
         * The raw map must have String keys and ExpandableBinaryDictionary values; any other entry
         * type fails the casts with ClassCastException. Null values are skipped.
         */
        public DictionaryGroup(final Locale locale, final DictionaryCollection mainDictionary,
                final String account, final HashMap dictionaries) {
            this.locale = locale;
            this.account = account;

            Iterator dictIter = dictionaries.entrySet().iterator();
            while (dictIter.hasNext()) {
                Map.Entry entry = (Map.Entry) dictIter.next();
                String dictType = (String) entry.getKey();
                ExpandableBinaryDictionary dictionary = (ExpandableBinaryDictionary) entry.getValue();
                if (dictionary != null) {
                    dictionariesByType.put(dictType, dictionary);
                }
            }

            Dictionary oldDict = this.mainDictionary;
            this.mainDictionary = mainDictionary;
            if (oldDict != null && mainDictionary != oldDict) {
                oldDict.close();
            }
        }

        public Dictionary getDictionary(String dictionaryType) {
            // Routes "main" to the field and every other type to the map; an unknown type gives
            // null.
            return "main".equals(dictionaryType) ? mainDictionary : getBinaryDictionary(dictionaryType);
        }

        public ExpandableBinaryDictionary getBinaryDictionary(String dictionaryType) {
            return dictionariesByType.get(dictionaryType);
        }

        /**
         * History counts only for the account the group was built with, compared by
         * TextUtils.equals, so two nulls match. For example, a group built with a null account
         * offers its history to a request with a null account but not to one with account "x".
         * Other non-main types count when present.
         */
        public boolean isUsable(String dictionaryType, String account) {
            if ("main".equals(dictionaryType)) {
                return mainDictionary != null;
            } else if ("history".equals(dictionaryType)
                    && !TextUtils.equals(account, this.account)) {
                return false;
            }
            return dictionariesByType.containsKey(dictionaryType);
        }
    }

    @Override
    public boolean hasDictionaries() {
        return !dictionaryGroups.isEmpty();
    }

    @Override
    public void learnText(final String textToLearn, final boolean isFirstWord,
            final NgramContext ngramContext, final long timeStampInSeconds, final boolean isEphemeralContext) {
        // Each space-separated piece is handled in turn, and the n-gram context is advanced after
        // each piece whether or not it was learned.
        final String[] words = textToLearn.split(" ");
        NgramContext ngramContext2 = ngramContext;
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            // Only the first piece inherits the caller's isFirstWord.
            boolean isFirstWordOfText = i == 0 ? isFirstWord : false;
            if (hasDictionaryGroups()) {
                // Learning goes into the history dictionary of the first group listed under the
                // current locale.
                DictionaryGroup dg = dictionaryGroups.get(locale).get(0);

                int maxFreq = -1;
                ExpandableBinaryDictionary binaryDictionary = dg.getBinaryDictionary("history");
                // Nothing is learned when that group has no history dictionary, for example after
                // loadDictionaries ran with useHistoryDictionary false.
                if (binaryDictionary != null
                        && hasDictionaryForLocale(binaryDictionary.locale)) {
                    if (TextUtils.isEmpty(word) || !hasDictionaryGroups()) {
                        maxFreq = -1;
                    } else {
                        // Highest frequency of the word over all dictionaries of the current locale.
                        Iterator it = dictionaryGroups.get(locale).iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            DictionaryGroup dg2 = (DictionaryGroup) it.next();
                            String[] strArr = dictionaryTypes;
                            int length = strArr.length;
                            for (int i2 = 0; i2 < length; i2++) {
                                Dictionary dictionary = dg2.getDictionary(strArr[i2]);
                                if (dictionary != null) {
                                    int tempFreq = dictionary.getFrequency(word);
                                    if (tempFreq > maxFreq) {
                                        maxFreq = tempFreq;
                                    }
                                }
                            }
                        }
                    }
                    // The word is learned unless the context is ephemeral and the best frequency
                    // is exactly 0. An unknown word, at -1, is still learned in an ephemeral
                    // context.
                    if (maxFreq != 0 || !isEphemeralContext) {
                        String wordToLearn = word.toLowerCase(dg.locale);
                        if (isFirstWordOfText) {
                            // Keep the original case only when just that form is known.
                            if (containsWord(word, dictionaryTypes) && !containsWord(wordToLearn, dictionaryTypes)) {
                                wordToLearn = word;
                            }
                        } else {
                            int freq;
                            if (dg.isUsable("main", null)) {
                                freq = dg.getDictionary("main").getFrequency(wordToLearn);
                            } else {
                                freq = -1;
                            }
                            // Traced: for "The" with maxFreq 50 and a main frequency of 200 for
                            // "the", both tests fail and "the" is learned. With a frequency of 120
                            // for "the", 120 < 140 keeps "The". Without a usable main dictionary
                            // freq is -1, so the typed form is kept.
                            if (maxFreq >= freq || freq < 140) {
                                wordToLearn = word;
                            }
                        }
                        if (wordToLearn.length() <= 48) {
                            // Words longer than 48 characters are not learned. The flag is true
                            // when some dictionary already knows the word, and the timestamp is
                            // narrowed to int.
                            binaryDictionary.updateEntriesForWord(ngramContext2, wordToLearn, maxFreq > 0,
                                    (int) timeStampInSeconds);
                        }
                    }
                }
            }
            // Push the word in front of the previous words, keeping at most the maximum count.
            final NgramContext.WordInfo wordInfo = new NgramContext.WordInfo(word);
            final int maxPrevWordCount = ngramContext2.maxPrevWordCount;
            // With maxPrevWordCount 3 and 3 words already held, the count stays 3: the new word
            // goes to index 0, the two newest old words follow, and the oldest is dropped. From an
            // empty context the count becomes 1 and nothing is copied.
            final int prevWordsCount = Math.min(maxPrevWordCount, ngramContext2.prevWordsCount + 1);
            final NgramContext.WordInfo[] prevWordsInfo = new NgramContext.WordInfo[prevWordsCount];
            prevWordsInfo[0] = wordInfo;
            System.arraycopy(ngramContext2.prevWordsInfo, 0, prevWordsInfo, 1, prevWordsCount - 1);
            ngramContext2 = new NgramContext(maxPrevWordCount, prevWordsInfo);
        }
    }

    /**
     * Closes every dictionary of the previous load and rebuilds the groups for all enabled
     * subtypes. It then schedules a background main load when a group under the new locale lacks a
     * usable main dictionary. The listener, if any, is told the current availability before this
     * returns, and again by the loader.
     */
    @Override
    public void loadDictionaries(final Context context, final Locale locale,
            boolean useHistoryDictionary, final String account, final String dictNamePrefix,
            final DictionaryInitializationListener listener) {
        Locale locale2 = locale;
        // Types to build for each group; history is added only when requested.
        HashSet hashSet = new HashSet();
        hashSet.add("user");
        hashSet.add("user_shortcut");
        // Set before anything else reads it, so every later lookup through this.locale uses the
        // new locale.
        this.locale = locale2;
        if (useHistoryDictionary) {
            hashSet.add("history");
        }
        // Maps the requested locale to the types of its old group that are closed below; this is
        // the only key ever added.
        HashMap hashMap = new HashMap();
        ArrayList arrayList = new ArrayList();
        hashMap.put(locale2, arrayList);
        DictionaryGroup oldDictionaryGroup = findDictionaryGroup(dictionaryGroups, locale2);
        if (oldDictionaryGroup != null) {
            String[] strArr = personalizedDictionaryTypes;
            int length = strArr.length;
            for (int i = 0; i < length; i++) {
                String dictType = strArr[i];
                // History joins the list only if the old group was built for this account.
                if (oldDictionaryGroup.isUsable(dictType, account)) {
                    arrayList.add(dictType);
                }
            }
            if (oldDictionaryGroup.isUsable("main", account)) {
                arrayList.add("main");
            }
        }
        Iterator it2 = hashMap.keySet().iterator();
        while (it2.hasNext()) {
            Locale oldLocale = (Locale) it2.next();
            List<String> oldDictTypes = (List) hashMap.get(oldLocale);
            DictionaryGroup oldDictionaryGroup2 = findDictionaryGroup(dictionaryGroups, oldLocale);
            // oldDictionaryGroup2 is null only when no old group was found, and then the list is
            // empty, so a null group is never dereferenced here.
            for (String oldDictType : oldDictTypes) {
                // Main is closed but left referenced; other types are removed from the old group's
                // map before they are closed.
                Dictionary oldDict = "main".equals(oldDictType) ? oldDictionaryGroup2.mainDictionary : (Dictionary) oldDictionaryGroup2.dictionariesByType.remove(oldDictType);
                if (oldDict != null) {
                    oldDict.close();
                }
            }
        }
        // Each locale's own group is visited once, found by findDictionaryGroup, and its non-main
        // types are removed from its map as they are closed.
        for (Locale otherLocale : dictionaryGroups.keySet()) {
            DictionaryGroup otherGroup = findDictionaryGroup(dictionaryGroups, otherLocale);
            if (otherGroup == null) continue;
            for (String dictionaryType : dictionaryTypes) {
                // The old group's main was closed above; its other remaining types close here.
                final Dictionary otherDict = "main".equals(dictionaryType)
                        ? (otherGroup == oldDictionaryGroup ? null : otherGroup.mainDictionary)
                        : otherGroup.dictionariesByType.remove(dictionaryType);
                if (otherDict != null) {
                    otherDict.close();
                }
            }
        }
        // All groups are dropped before rebuilding, so hasDictionaryGroups stays false until the
        // map is reassigned below.
        dictionaryGroups.clear();

        final RichInputMethodManager richImm = RichInputMethodManager.instance;
        richImm.ensureInitialized();
        final List<InputMethodSubtype> enabledSubtypeList =
                richImm.getEnabledSubtypes(true);
        final ArrayList<DictionaryGroup> dictionaryGroups1 = new ArrayList<>();
        for (final InputMethodSubtype enabledSubtype : enabledSubtypeList) {
            final Locale language = LocaleUtils.constructLocale(enabledSubtype.getLocale());
            final DictionaryCollection mainDict = DictionaryFactory.createMainDictionary(context, language);
            // Create dictionary map
            HashMap<String, ExpandableBinaryDictionary> dictMap = new HashMap<>();
            Iterator dictIter = hashSet.iterator();
            while (dictIter.hasNext()) {
                String dictType = (String) dictIter.next();
                if (!dictType.equals("main")) {
                    ExpandableBinaryDictionary dictionary = createDictionary(
                            dictType, context, language, dictNamePrefix, account);
                    if (dictionary != null) {
                        dictMap.put(dictType, dictionary);
                    } else {
                        throw new RuntimeException("Unknown dictionary type: " + dictType);
                    }
                }
            }
            dictionaryGroups1.add(new DictionaryGroup(language, mainDict, account, dictMap));
        }

        final RichInputMethodManager richImm1 = RichInputMethodManager.instance;
        richImm1.ensureInitialized();
        // Groups whose layouts are compatible are used together.
        final HashMap<Locale, List<DictionaryGroup>> relatedDictionaryGroups = new HashMap<>();
        DictionaryGroup currentDictionaryGroup;
        // For each group, lists every group, itself included, whose layout name equals its own or
        // where both names are in KEYBOARD_LAYOUTS. For example, a "qwerty" group and an "azerty"
        // group list each other, while a group whose layout is outside that set lists only groups
        // with the same name. Two subtypes with the same locale write the same key, and the later
        // list replaces the earlier one.
        for (final DictionaryGroup dictionaryGroup : dictionaryGroups1) {
            currentDictionaryGroup = dictionaryGroup;
            Locale locale1 = currentDictionaryGroup.locale;
            if (locale1 == null) continue;
            String layout = SubtypeLocaleUtils.getKeyboardLayoutSetName(richImm1.findSubtypeByLocale(locale1, null));
            ArrayList<DictionaryGroup> drl = new ArrayList<>();
            for (final DictionaryGroup dg : dictionaryGroups1) {
                Locale otherLocale = dg.locale;
                if (otherLocale == null) continue;
                String layout2 = SubtypeLocaleUtils.getKeyboardLayoutSetName(richImm1.findSubtypeByLocale(otherLocale, null));
                if (KEYBOARD_LAYOUTS.contains(layout2) && KEYBOARD_LAYOUTS.contains(layout)
                        || layout2.equals(layout)) {
                    drl.add(dg);
                }
            }
            relatedDictionaryGroups.put(dictionaryGroup.locale, drl);
        }
        dictionaryGroups = relatedDictionaryGroups;

        DictionaryGroup dictionaryGroup1;
        // Group of the requested locale in the new map. When none exists, the dictionaries built
        // below are closed straight away.
        DictionaryGroup tempDictionaryGroup = findDictionaryGroup(dictionaryGroups, locale);
        boolean isOldDictionaryGroupRemoved = false;
        if (tempDictionaryGroup == null) {
            dictionaryGroup1 = null;
            isOldDictionaryGroupRemoved = true;
        } else {
            dictionaryGroup1 = tempDictionaryGroup;
        }

        // The same list filled for closing above; types reused from the new group are removed from
        // it.
        final List<String> dictTypeList = (List<String>) hashMap.get(locale2);
        final HashMap<String, ExpandableBinaryDictionary> dictionaryHashMap1 = new HashMap<>();
        Iterator dictionaryTypesIter = hashSet.iterator();
        while (dictionaryTypesIter.hasNext()) {
            String dictType = (String) dictionaryTypesIter.next();
            ExpandableBinaryDictionary dictionary;
            // A type not usable in the new group for this account gets a fresh dictionary;
            // otherwise the new group's instance is taken. The first test short-circuits, so
            // dictionaryGroup1 is never dereferenced when it is null.
            if (isOldDictionaryGroupRemoved || !dictionaryGroup1.isUsable(dictType, account)) {
                dictionary = createDictionary(dictType, context, locale, dictNamePrefix, account);
            } else {
                dictionary = dictionaryGroup1.getBinaryDictionary(dictType);
                dictTypeList.remove(dictType);
            }
            dictionaryHashMap1.put(dictType, dictionary);
        }
        if (isOldDictionaryGroupRemoved) {
            for (ExpandableBinaryDictionary unusedDictionary : dictionaryHashMap1.values()) {
                if (unusedDictionary != null) {
                    unusedDictionary.close();
                }
            }
        }

        // Runs under the lock shared with MainDictionaryLoader. The first group listed under the
        // locale whose main dictionary is null or empty triggers one background load of the
        // requested locale's main dictionary with a fresh latch, and the break keeps it to one
        // loader per call.
        synchronized (lock) {
            if (hasDictionaryGroups()) {
                for (DictionaryGroup dictionaryGroup : dictionaryGroups.get(this.locale)) {
                    Dictionary mainDictionary = dictionaryGroup.getDictionary("main");
                    if (mainDictionary == null || !mainDictionary.hasEntries()) {
                        // Load the missing or empty main dictionary in the background.
                        final CountDownLatch latch = loadingLatch = new CountDownLatch(1);
                        ExecutorUtils.getBackgroundExecutor("Keyboard").execute(new MainDictionaryLoader(
                                this, context, locale, listener, latch));
                        break;
                    }
                }
            }
        }

        // Reports availability as it stands now; a scheduled loader reports again when it
        // finishes.
        if (listener != null) {
            listener.onUpdateMainDictionaryAvailability(hasMainDictionary());
        }
    }

    @Override
    public boolean isUsingAccount(final String account) {
        // Compares the account with that of the first group listed under the current locale.
        // Returns false when nothing is loaded, so a null account is then not reported as in use.
        if (!hasDictionaryGroups()) {
            return false;
        }
        final List<DictionaryGroup> dictionaryGroups1 = dictionaryGroups.get(locale);
        final String currentDictionaryAccount;
        if (dictionaryGroups1 == null || dictionaryGroups1.isEmpty()) {
            currentDictionaryAccount = null;
        } else {
            currentDictionaryAccount = dictionaryGroups1.get(0).account;
        }
        return TextUtils.equals(currentDictionaryAccount, account);
    }

    @Override
    public boolean hasDictionaryForLocale(final Locale locale) {
        // True once the locale has a list in the map, even before its main dictionary finishes
        // loading.
        return locale != null && dictionaryGroups.get(locale) != null;
    }

    @Override
    public void dumpDictionary(final String dictionaryName) {
        // Each group listed under the locale is reloaded if needed and then dumped on the
        // background executor while that dictionary's read lock is held. The loop stops at the
        // first group that lacks the type.
        if (!hasDictionaryGroups()) return;

        for (DictionaryGroup dictionaryGroup : dictionaryGroups.get(this.locale)) {
            final ExpandableBinaryDictionary dict = dictionaryGroup.getBinaryDictionary(dictionaryName);
            if (dict == null) {
                Log.d("DictionaryFacilitatorImpl", "Cannot dump " + dictionaryName + ". The dictionary is not being used for " +
                        "suggestion or cannot be dumped.");
                return; // Cannot dump this dictionary.
            }
            dict.reloadDictionaryIfRequired();

            final ReentrantReadWriteLock.ReadLock readLock = dict.readWriteLock.readLock();
            final Runnable dumpTask = new ExpandableBinaryDictionary.DumpTask(dict, dict.dictName);
            ExecutorUtils.getBackgroundExecutor("Keyboard").execute(new ExpandableBinaryDictionary.LockedTask(readLock, dumpTask));
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFinishInput() {
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    @Override
    public SuggestionResults getSuggestionResults(final ComposedData inputData,
            final NgramContext ngramContext, final Keyboard keyboard,
            final SettingsValuesForSuggestion settingsValuesForSuggestion, final int sessionId) {
        // Native proximity handle passed to every dictionary query.
        final long proximityInfo = keyboard.proximityInfo.nativeProximityInfo;
        final SuggestionResults suggestionResults = new SuggestionResults(
                ngramContext.prevWordsCount > 0 && ngramContext.prevWordsInfo[0].isBeginningOfSentence);
        // The same one-element array, starting at -1, is passed to every call below, in group
        // order and then dictionaryTypes order.
        final float[] languageWeight = new float[]{-1.0F};
        final List<DictionaryGroup> dictionaryGroupList = dictionaryGroups.get(locale);
        if (dictionaryGroupList != null && locale != null) {
            // Queries every type of every group listed under the current locale and appends every
            // non-null result.
            for (DictionaryGroup dictionaryGroup : dictionaryGroupList) {
                for (String dictionaryType : dictionaryTypes) {
                    Dictionary dictionary = dictionaryGroup.getDictionary(dictionaryType);
                    if (dictionary != null) {
                        Locale dictLocale = dictionaryGroup.locale;
                        if (dictLocale != null) {
                            // Dictionaries of other locales get a lower weight.
                            float weightForLocale = dictLocale.equals(locale) ? 1.0F : 0.85F;
                            ArrayList currentSuggestions = dictionary.getSuggestions(inputData, ngramContext,
                                    proximityInfo, settingsValuesForSuggestion, sessionId, weightForLocale,
                                    languageWeight);
                            if (currentSuggestions != null) {
                                suggestionResults.addAll(currentSuggestions);
                            }
                        }
                    }
                }
            }
        }
        return suggestionResults;
    }

    @Override
    public void closeDictionaries() {
        // Visits every list of every locale, so a group listed under several locales is reached
        // several times. Non-main types are removed when first closed and are not closed again,
        // and the map itself is left in place.
        for (final List<DictionaryGroup> dictionaryGroupList : dictionaryGroups.values()) {
            for (DictionaryGroup group2 : dictionaryGroupList) {
                for (String dictionaryType : dictionaryTypes) {
                    // The main dictionary stays in its group; the others are taken out of it.
                    final Dictionary currentDictionary = "main".equals(dictionaryType)
                            ? group2.mainDictionary
                            : group2.dictionariesByType.remove(dictionaryType);
                    if (currentDictionary != null) {
                        currentDictionary.close();
                    }
                }
            }
        }
    }

    @Override
    public void addToHistory(final String wholeString, final int confidence) {
        // A confidence of exactly 1 skips history. Otherwise each listed group's history
        // dictionary is reloaded if needed and given an asynchronous task that adds the whole
        // string.
        if (confidence != 1 && hasDictionaryGroups()) {
            for (DictionaryGroup group : dictionaryGroups.get(locale)) {
                final ExpandableBinaryDictionary historyDictionary = group.getBinaryDictionary("history");
                if (historyDictionary != null) {
                    historyDictionary.reloadDictionaryIfRequired();
                    historyDictionary.asyncExecuteTask(new ExpandableBinaryDictionary.AddToHistoryTask(historyDictionary, wholeString));
                }
            }
        }
        wholeString.toLowerCase();
    }

    @Override
    public void flushHistoryDictionaries() {
        if (!hasDictionaryGroups()) return;
        // Flushes the history dictionary of each group listed under the locale, stopping at the
        // first group without one.
        for (DictionaryGroup dictionaryGroup : dictionaryGroups.get(locale)) {
            final ExpandableBinaryDictionary dictionary = dictionaryGroup.getBinaryDictionary("history");
            if (dictionary == null) {
                return;
            }
            dictionary.flush();
        }
    }

    @Override
    public boolean hasMainDictionary() {
        // True when any group listed under the current locale has a main dictionary with entries;
        // a DictionaryCollection counts once it has members.
        if (hasDictionaryGroups()) {
            for (DictionaryGroup dictionaryGroup : dictionaryGroups.get(locale)) {
                Dictionary mainDictionary = dictionaryGroup.getDictionary("main");
                if (mainDictionary != null && mainDictionary.hasEntries()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Guards the dictionaryGroups.get(locale) dereferences elsewhere: true only when the current
     * locale has a non-empty list.
     */
    public boolean hasDictionaryGroups() {
        final List<DictionaryGroup> dictionaryGroups1 = dictionaryGroups.get(locale);
        return dictionaryGroups1 != null && !dictionaryGroups1.isEmpty();
    }

    /**
     * Searches the given types in every group listed under the current locale. An empty word or a
     * null locale gives false.
     */
    public boolean containsWord(String wholeString, String[] dictionaryList) {
        if (TextUtils.isEmpty(wholeString)) {
            return false;
        } else if (locale == null) {
            return false;
        }

        if (hasDictionaryGroups()) {
            for (DictionaryGroup dictionaryGroup : dictionaryGroups.get(locale)) {
                for (String type : dictionaryList) {
                    Dictionary dict = dictionaryGroup.getDictionary(type);
                    if (dict != null && dict.contains(wholeString)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    @UsedForTesting
    public void waitForLoadingDictionariesForTesting(long timeout, TimeUnit unit)
            throws InterruptedException {
        // Waits up to the timeout for the latest background main load, then for every queued task
        // of each non-main dictionary in the listed groups.
        loadingLatch.await(timeout, unit);
        if (hasDictionaryGroups()) {
            List<DictionaryGroup> dictionaryGroups2 = dictionaryGroups.get(locale);
            Iterator dictionaryGroupIter = dictionaryGroups2.iterator();
            while (true) {
                if (!dictionaryGroupIter.hasNext()) return;
                for (final ExpandableBinaryDictionary expandableDict : ((DictionaryGroup) dictionaryGroupIter.next()).dictionariesByType.values()) {
                    expandableDict.waitAllTasksForTests();
                }
            }
        }
    }
}
