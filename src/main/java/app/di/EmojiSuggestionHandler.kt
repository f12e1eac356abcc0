/*
 * Adds emoji suggestions to the keyboard's word suggestions and handles an emoji once it is
 * committed. addEmojiSuggestions skips unsuitable input fields, then looks up emojis for the
 * lowercased typed word, or for the last committed word when nothing is typed. It stores the
 * emojis on the SuggestedWords and counts them in analytics. onWordCommitted accepts only
 * emoji-like words, clears the search engine's cached result, saves the emoji as recent and
 * records an analytics event. The two calls share lowerCaseWord, so a commit is classed by the
 * word from the latest addEmojiSuggestions.
 */
package app.di

import android.text.InputType
import android.view.inputmethod.EditorInfo

import app.analytics2.AnalyticsTarget
import app.ime.bridge.CatalogSource
import app.ime.bridge.InputLogicFieldGetter
import app.ime.bridge.KeyCodeGroups
import app.keyboard.session.KeyboardSessionAnalytics

import com.qualeren.keyboard.inputmethod.latin.Dictionary
import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords

import emoji.vibes.EmojiRepository
import emoji.vibes.EmojiRepository2
import emoji.vibes.EmojiSearchEngine
import emoji.vibes.saveRecentEmoji

import kotlinx.coroutines.withContext

internal class EmojiSuggestionHandler(
    private val editor: CatalogSource,
    private val suggester: EmojiSearchEngine,
    private val emojiSource: EmojiRepository,
    private val lastWordProvider: InputLogicFieldGetter,
    private val keyboardAnalytics: AnalyticsTarget,
) {
    /**
     * Set by each addEmojiSuggestions call that gets past the field checks; onWordCommitted reads
     * only its length.
     */
    private var lowerCaseWord: String = ""

    suspend fun addEmojiSuggestions(suggestions: SuggestedWords) {
        if (suggestions.suggestedWordInfoList.isEmpty()) return
        val info = editor.getCurrentInputEditorInfo() ?: return
        // Skip fields that are unsuitable for emoji suggestions.
        val variation = info.inputType and InputType.TYPE_MASK_VARIATION
        // URI fields are skipped only when they also have an editor action other than none.
        if (variation == InputType.TYPE_TEXT_VARIATION_URI &&
            (info.imeOptions and EditorInfo.IME_MASK_ACTION) != EditorInfo.IME_ACTION_NONE
        ) return
        val inputClass = info.inputType and InputType.TYPE_MASK_CLASS
        if (inputClass == InputType.TYPE_CLASS_TEXT && KeyCodeGroups.blockedTextVariations.contains(variation) ||
            inputClass == InputType.TYPE_CLASS_NUMBER && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD
        ) return
        if (KeyCodeGroups.blockedVariations.contains(info.inputType and InputType.TYPE_MASK_VARIATION)) return
        lowerCaseWord = run {
            val word = suggestions.typedWordInfo?.word.orEmpty()
            word.lowercase()
        }
        val combiningStringList = if (lowerCaseWord.isNotEmpty()) {
            suggester.getRenderableEmojis(lowerCaseWord)
        } else {
            val next = lastWordProvider()
            // A fresh lookup on the committed word runs when there is a typed word that differs
            // from the committed word, or when nothing is cached; in every case the result is read
            // from lastResult, which is then cleared so that it serves only one call.
            if (next.mTypedWord.isNotEmpty() && next.mCommittedWord != next.mTypedWord || suggester.lastResult == null) {
                suggester.getRenderableEmojis(next.mCommittedWord.toString().lowercase())
            }
            suggester.lastResult.also { suggester.lastResult = null }
        }
        suggestions.emojiSuggestions = combiningStringList?.map {
            SuggestedWordInfo(it, "", Int.MAX_VALUE, 5, Dictionary.DICTIONARY_HARDCODED, -1, -1)
        }
        // Records one event per emoji, so three suggested emojis record three events.
        suggestions.emojiSuggestions?.forEach { suggestion ->
            (keyboardAnalytics as KeyboardSessionAnalytics).recordEvent("emoji_suggested_count")
        }
    }

    suspend fun onWordCommitted(word: SuggestedWordInfo) {
        val string = word.word
        val codePoints = Character.codePointAt(string, 0)
        val endingCodePoint = Character.codePointBefore(string, string.length)
        if (!Character.isValidCodePoint(codePoints) || !Character.isValidCodePoint(endingCodePoint)) return
        // The word counts as emoji-like here if its first or last code point is supplementary, its
        // first is in the Miscellaneous Symbols or Miscellaneous Technical block, or its last is a
        // variation selector.
        if (Character.isSupplementaryCodePoint(codePoints) ||
            Character.isSupplementaryCodePoint(endingCodePoint) ||
            Character.UnicodeBlock.of(codePoints) == Character.UnicodeBlock.MISCELLANEOUS_SYMBOLS ||
            Character.UnicodeBlock.of(codePoints) == Character.UnicodeBlock.MISCELLANEOUS_TECHNICAL ||
            Character.UnicodeBlock.of(endingCodePoint) == Character.UnicodeBlock.VARIATION_SELECTORS
        ) {
            // Supplementary and symbol characters pass without further checks.
        } else {
            // Code point at every char index of the word.
            val codePoints = string.indices.map { string.codePointAt(it) }
            // Keycap form: a digit, U+FE0F, then U+20E3, as in "1" followed by those two marks.
            val isEmoji = codePoints.size == 3 && codePoints[0] >= '0'.code && codePoints[0] <= '9'.code &&
                codePoints[1] == 0xFE0F && codePoints[2] == 0x20E3
            val isNewEmoji = codePoints.size == 1 && codePoints[0] == 0x1F51F

            if (!(isEmoji || isNewEmoji)) {
                return
            }
        }
        // Clearing the cache makes the next suggestion pass with no typed word run a new lookup,
        // because the lookup also runs when lastResult is null.
        suggester.lastResult = null
        withContext(emojiSource.dispatcher) { (emojiSource as EmojiRepository2).saveRecentEmoji(string) }
        // An empty lowerCaseWord means the emoji was appended after committed text; a non-empty
        // one means it replaced the typed word.
        when (lowerCaseWord.length) {
            0 -> (keyboardAnalytics as KeyboardSessionAnalytics).recordEvent("emoji_appended_count")
            else -> (keyboardAnalytics as KeyboardSessionAnalytics).recordEvent("emoji_replacement_count")
        }
    }
}
