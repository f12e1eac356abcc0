package com.qualeren.keyboard.inputmethod.latin

import android.content.Context
import android.provider.UserDictionary
import android.text.TextUtils
import com.qualeren.keyboard.inputmethod.annotations.ExternallyReferenced
import com.qualeren.keyboard.inputmethod.latin.common.CollectionUtils
import com.qualeren.keyboard.inputmethod.latin.common.ComposedData
import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion
import java.io.File
import java.util.Locale
import android.util.Log

/**
 * Allows access to the dictionary of shortcuts (whose content is retrieved from the user's
 * personal dictionary).
 *
 * @property locale     This dictionary's locale.
 *
 */
class UserShortcutsDictionary(
    context: Context,
    val locale: Locale
) : ExpandableBinaryDictionary(context, locale, null, "shortcuts", "user_shortcut") {
    /**
     * Owns the personal-dictionary data and content observer; close() and open2() both work
     * through it.
     */
    private val lookup = PersonalDictionaryLookup(context)

    init {
        // Kept below the lookup property, since initializers and init blocks run in textual order
        // and lookup is then already set.
        reloadDictionaryIfRequired()
    }

    companion object {

        /**
         * Factory method for [UserShortcutsDictionary].
         *
         * @param context       Context for reading resources
         * @param locale        Locale for which returned dictionary
         * @param dictFile      Dict file
         * @param account       Account dictionary is linked to
         * @param dictNamePrefix Prefix for Dictionary name
         * @return An initialized instance of [UserShortcutsDictionary]
         */
        @JvmStatic
        @ExternallyReferenced
        fun getDictionary(
            context: Context,
            locale: Locale,
            dictFile: File?,
            dictNamePrefix: String?,
            account: String?
        ): UserShortcutsDictionary {
            // dictFile, dictNamePrefix and account are not used; only context and locale shape the
            // instance.
            return UserShortcutsDictionary(context, locale)
        }
    }

    override fun close() = lookup.close()

    /**
     * Returns null when the typed word is null or no expansion is found, otherwise a one-entry
     * list.
     */
    override fun getSuggestions(
        composedData: ComposedData,
        ngramContext: NgramContext,
        timeStampInSeconds: Long,
        settingsValuesForSuggestion: SettingsValuesForSuggestion,
        sessionId: Int,
        boostThresholdIncrement: Float,
        languageModelParam: FloatArray?
    ): ArrayList<SuggestedWordInfo>? = composedData.mTypedWord?.let { word ->
        val shortcuts = lookup.shortcutsByLocale
        var expansion: String? = null
        // With no shortcuts at all, expansion stays null and null is returned.
        if (!CollectionUtils.isNullOrEmpty(shortcuts)) {
            // Try the full locale first, then its language, then any locale.
            if (!TextUtils.isEmpty(locale.country)) {
                // Skipped when the locale has no country, because the language-only step below
                // covers that case.
                expansion = PersonalDictionaryLookup.expansionForLocale(shortcuts, word, locale)
            }
            // TextUtils.isEmpty treats an empty expansion like a missing one, so it falls through
            // to the next level.
            if (TextUtils.isEmpty(expansion)) {
                expansion = PersonalDictionaryLookup.expansionForLocale(
                    shortcuts, word, LocaleUtils.localeFromString(locale.language)
                )
                if (TextUtils.isEmpty(expansion)) {
                    expansion = PersonalDictionaryLookup.expansionForLocale(
                        shortcuts, word, PersonalDictionaryLookup.ANY_LOCALE
                    )
                }
            }
        }
        // Int.MAX_VALUE is passed in the score position, the largest value an Int allows.
        expansion?.let { shortcutPhrase ->
            arrayListOf(
                SuggestedWordInfo(
                    shortcutPhrase,
                    "",
                    Int.MAX_VALUE,
                    7,
                    this@UserShortcutsDictionary,
                    0,
                    0
                )
            )
        }
    }

    override fun open2() {
        Log.d(lookup.tag, "open()")
        lookup.loadPersonalDictionary()
        // Descendant URIs under the user dictionary also notify the observer, since
        // notifyForDescendants is true.
        lookup.resolver.registerContentObserver(UserDictionary.Words.CONTENT_URI, true, lookup.observer)
    }
}
