/*
 * Holds the editing state for one input field and turns key events and picked suggestions into
 * InputConnection calls. onCodeInput dispatches each key inside a batch edit: word characters grow
 * mWordComposer and are shown as composing text, while separators, enter and a picked suggestion
 * commit that text. Commits of the composed word go through onWordCommitted, which empties the
 * composer, records the LastComposedWord, adds the word to the dictionaries' history and pushes it
 * onto mNgramContext. getSuggestedWords reads the same state: it gives dictionary suggestions
 * while a word is composed and model predictions right after a commit.
 */
package com.qualeren.keyboard.inputmethod.latin.inputlogic;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.qualeren.keyboard.inputmethod.event.Event;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardSwitcher;
import com.qualeren.keyboard.inputmethod.latin.DictionaryFacilitator;
import com.qualeren.keyboard.inputmethod.latin.LastComposedWord;
import com.qualeren.keyboard.inputmethod.latin.LatinIME;
import com.qualeren.keyboard.inputmethod.latin.NgramContext;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords;
import com.qualeren.keyboard.inputmethod.latin.common.ComposedData;
import com.qualeren.keyboard.inputmethod.latin.common.Constants;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion;
import com.qualeren.keyboard.inputmethod.latin.utils.InputTypeUtils;
import com.qualeren.keyboard.inputmethod.latin.utils.SuggestionResults;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordPrediction;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Turns key events into edits of the field through its InputConnection: letters build the word
 * being composed (shown as composing text), separators commit it, delete removes the last
 * character, enter sends the field's action, and a picked suggestion replaces the word.
 */
public final class InputLogic {
    /** How many suggestions the strip is given. */
    public static final int MAX_SUGGESTIONS = 5;

    /**
     * Supplies the current InputConnection and EditorInfo, both read again on each event because
     * the field can change.
     */
    private final LatinIME mLatinIME;
    /**
     * May be null; commits then skip the history, and suggestions hold only the typed word.
     */
    public final DictionaryFacilitator mDictionaryFacilitator;
    /** The word being composed, not yet committed. */
    public final StringBuilder mWordComposer = new StringBuilder();
    /**
     * Stays NOT_A_COMPOSED_WORD until the first commit; getSuggestedWords uses it to tell that a
     * word was committed and predictions are due.
     */
    public LastComposedWord mLastComposedWord = LastComposedWord.NOT_A_COMPOSED_WORD;
    /**
     * Holds the newest committed words first; it is reset to BEGINNING_OF_SENTENCE for a new
     * field, a sentence terminator, a double-space period and enter.
     */
    public NgramContext mNgramContext = NgramContext.BEGINNING_OF_SENTENCE;

    public InputLogic(final LatinIME latinIME, final DictionaryFacilitator dictionaryFacilitator) {
        mLatinIME = latinIME;
        mDictionaryFacilitator = dictionaryFacilitator;
    }

    private InputConnection connection() {
        // Null when no field is bound; each caller checks it before use.
        return mLatinIME.getCurrentInputConnection();
    }

    /** A new field (or a new connection to it): a word still composed stays as typed, nothing is composed. */
    public void startInput() {
        // Runs before the composer is cleared, because it needs the length to know whether there
        // is composing text to finish.
        resetComposingState();
        mWordComposer.setLength(0);
        mLastComposedWord = LastComposedWord.NOT_A_COMPOSED_WORD;
        mNgramContext = NgramContext.BEGINNING_OF_SENTENCE;
    }

    /** Commits whatever is composed as it is, for example when the field loses the keyboard. */
    public void finishInput() {
        final InputConnection ic = connection();
        // finishComposingText keeps the text in the field and only drops its composing state.
        if (ic != null && mWordComposer.length() > 0) ic.finishComposingText();
        mWordComposer.setLength(0);
    }

    /** The cursor moved away from the composed word: keep the text, forget the word. */
    public void resetComposingState() {
        if (mWordComposer.length() == 0) return;
        final InputConnection ic = connection();
        if (ic != null) ic.finishComposingText();
        mWordComposer.setLength(0);
    }

    public boolean isComposingWord() {
        return mWordComposer.length() > 0;
    }

    public void onCodeInput(final SettingsValues settingsValues, final Event event) {
        final InputConnection ic = connection();
        // With no field bound the key is dropped, shift and layout keys included.
        if (ic == null) return;
        final KeyboardSwitcher switcher = KeyboardSwitcher.instance;
        // The batch edit makes the field report the deletes and commits of one key as a single
        // change; the finally block ends it on every path, including the early returns.
        ic.beginBatchEdit();
        try {
            switch (event.keyCode) {
                case Constants.CODE_SHIFT:
                case Constants.CODE_CAPSLOCK:
                    switcher.onShiftPressed();
                    // These returns skip updateShiftState at the end, while the finally block
                    // still ends the batch edit.
                    return;
                case Constants.CODE_SWITCH_ALPHA_SYMBOL:
                    switcher.onToggleAlphabetAndSymbols();
                    return;
                case Constants.CODE_DELETE:
                    handleBackspace(ic);
                    break;
                case Constants.CODE_ENTER:
                    handleEnter(settingsValues, ic);
                    break;
                default:
                    // A key with no code point and no functional code does nothing, and the shift
                    // state is not updated.
                    if (event.codePoint == Event.NOT_A_CODE_POINT) return;
                    // Letters, digits and the settings' word connectors extend the word;
                    // everything else, space included, is handled as a separator.
                    if (isWordCodePoint(settingsValues, event.codePoint)) {
                        handleWordCharacter(settingsValues, ic, event.codePoint);
                    } else {
                        handleSeparator(settingsValues, ic, event.codePoint);
                    }
                    switcher.onCharacterTyped();
                    break;
            }
        } finally {
            ic.endBatchEdit();
        }
        updateShiftState(settingsValues);
    }

    private static boolean isWordCodePoint(final SettingsValues settingsValues, final int codePoint) {
        // Without settings, only letters and digits count as word characters.
        return Character.isLetterOrDigit(codePoint)
                || (settingsValues != null && settingsValues.isWordConnector(codePoint));
    }

    private void handleWordCharacter(final SettingsValues settingsValues, final InputConnection ic,
            final int codePoint) {
        // Nothing is composed on this path, so mWordComposer stays empty and no suggestions or
        // history follow.
        if (settingsValues != null && !settingsValues.needsToLookupSuggestions()) {
            // Password and no-suggestion fields get the characters directly.
            ic.commitText(new String(Character.toChars(codePoint)), 1);
            return;
        }
        mWordComposer.appendCodePoint(codePoint);
        // The whole composer is sent each time, replacing the previous composing text; the 1
        // places the cursor after it.
        ic.setComposingText(mWordComposer, 1);
    }

    private void handleSeparator(final SettingsValues settingsValues, final InputConnection ic,
            final int codePoint) {
        // Only a space typed with nothing composed can become a period; a space that ends a word
        // is committed as usual, so the period needs a second space.
        if (codePoint == Constants.CODE_SPACE && mWordComposer.length() == 0
                && settingsValues != null && settingsValues.mUseDoubleSpacePeriod
                && tryDoubleSpacePeriod(ic)) {
            return;
        }
        // The composed word is committed and learned before the separator is written, so the field
        // receives the word and then the separator.
        commitTyped(ic, new String(Character.toChars(codePoint)));
        ic.commitText(new String(Character.toChars(codePoint)), 1);
        // binarySearch relies on mSentenceTerminators being sorted; a code point found there
        // starts a new sentence context for predictions.
        if (settingsValues != null
                && settingsValues.mSpacingAndPunctuations.mSentenceTerminators.length > 0
                && java.util.Arrays.binarySearch(
                        settingsValues.mSpacingAndPunctuations.mSentenceTerminators, codePoint) >= 0) {
            mNgramContext = NgramContext.BEGINNING_OF_SENTENCE;
        }
    }

    /** "word" + space + space gives "word. ": the first space becomes a period. */
    private boolean tryDoubleSpacePeriod(final InputConnection ic) {
        // Checks the two characters before the cursor: for "word " they are 'd' and ' ', and the
        // new space has not been written yet.
        final CharSequence before = ic.getTextBeforeCursor(2, 0);
        if (before == null || before.length() < 2 || before.charAt(1) != ' '
                || !Character.isLetterOrDigit(before.charAt(0))) {
            return false;
        }
        // Deletes the earlier space and writes ". " in its place; the space just typed is never
        // written, which gives "word. ".
        ic.deleteSurroundingText(1, 0);
        ic.commitText(". ", 1);
        mNgramContext = NgramContext.BEGINNING_OF_SENTENCE;
        return true;
    }

    private void handleBackspace(final InputConnection ic) {
        if (mWordComposer.length() > 0) {
            // Steps back one code point, so a character stored as a surrogate pair is removed
            // whole.
            final int last = mWordComposer.offsetByCodePoints(mWordComposer.length(), -1);
            mWordComposer.setLength(last);
            if (mWordComposer.length() == 0) {
                // Committing empty text replaces the remaining composing region with nothing and
                // ends composing.
                ic.commitText("", 1);
            } else {
                ic.setComposingText(mWordComposer, 1);
            }
            return;
        }
        final CharSequence selected = ic.getSelectedText(0);
        // With a selection, committing empty text replaces the selection and so deletes it.
        if (!TextUtils.isEmpty(selected)) {
            ic.commitText("", 1);
            return;
        }
        final CharSequence before = ic.getTextBeforeCursor(2, 0);
        if (TextUtils.isEmpty(before)) return;
        // Two chars are read so that a surrogate pair before the cursor is deleted as one code
        // point; otherwise one char is removed.
        final int length = before.length() == 2 && Character.isSurrogatePair(before.charAt(0), before.charAt(1)) ? 2 : 1;
        ic.deleteSurroundingText(length, 0);
    }

    private void handleEnter(final SettingsValues settingsValues, final InputConnection ic) {
        // The composed word is committed first, with "\n" recorded as its separator even when an
        // editor action runs instead of a newline.
        commitTyped(ic, "\n");
        final EditorInfo editorInfo = mLatinIME.getCurrentInputEditorInfo();
        final int actionId = InputTypeUtils.getImeActionId(editorInfo);
        final boolean multiLine = editorInfo != null
                && (editorInfo.inputType & android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0;
        // A single-line field that has an action such as go, search or send performs it; a
        // multi-line field, or one without an action, gets a newline.
        if (actionId > EditorInfo.IME_ACTION_NONE && !multiLine) {
            ic.performEditorAction(actionId);
        } else {
            ic.commitText("\n", 1);
        }
        mNgramContext = NgramContext.BEGINNING_OF_SENTENCE;
    }

    /** Commits the composed word as typed and learns it. */
    private void commitTyped(final InputConnection ic, final String separator) {
        // Nothing is committed when no word is composed, so there is no history entry and no
        // context step.
        if (mWordComposer.length() == 0) return;
        final String typed = mWordComposer.toString();
        ic.commitText(typed, 1);
        onWordCommitted(typed, typed, separator);
    }

    /** Replaces the composed word with the suggestion, followed by a space. */
    public void onPickSuggestionManually(final SettingsValues settingsValues,
            final SuggestedWordInfo suggestionInfo) {
        final InputConnection ic = connection();
        if (ic == null) return;
        final String typed = mWordComposer.toString();
        ic.beginBatchEdit();
        // Committing while composing replaces the composing region with the suggestion; with
        // nothing composed, as after a prediction, the word is inserted at the cursor.
        ic.commitText(suggestionInfo.word, 1);
        ic.commitText(" ", 1);
        ic.endBatchEdit();
        // The typed word is passed along with the picked one, so the LastComposedWord keeps both.
        onWordCommitted(typed, suggestionInfo.word, " ");
        updateShiftState(settingsValues);
    }

    private void onWordCommitted(final String typed, final String committed, final String separator) {
        mWordComposer.setLength(0);
        // Replaced on each commit; getSuggestedWords compares it with NOT_A_COMPOSED_WORD to offer
        // predictions after this word.
        mLastComposedWord = new LastComposedWord(typed, committed, separator);
        if (mDictionaryFacilitator != null) {
            mDictionaryFacilitator.addToHistory(committed, 0);
        }
        // The committed word becomes the newest previous word, and older ones shift back up to
        // maxPrevWordCount.
        mNgramContext = mNgramContext.getNextNgramContext(new NgramContext.WordInfo(committed));
    }

    /** Auto-caps: capitals where the field asks for them (start of text or sentence). */
    public void updateShiftState(final SettingsValues settingsValues) {
        final InputConnection ic = connection();
        final EditorInfo editorInfo = mLatinIME.getCurrentInputEditorInfo();
        boolean caps = false;
        // Caps stay off while a word is composed, when auto-caps is off, and for input type 0,
        // which is TYPE_NULL.
        if (ic != null && editorInfo != null && settingsValues != null && settingsValues.mAutoCap
                && mWordComposer.length() == 0 && editorInfo.inputType != 0) {
            // getCursorCapsMode returns the caps flags the field wants at the cursor, and any
            // nonzero flag turns shift on.
            caps = ic.getCursorCapsMode(editorInfo.inputType) != 0;
        }
        KeyboardSwitcher.instance.requestUpdatingShiftState(caps);
    }

    /**
     * Suggestions for the word being composed: the typed word first, then the dictionaries' words;
     * after a committed word, the next words that the SDK's model predicts.
     */
    public SuggestedWords getSuggestedWords(final SettingsValues settingsValues) {
        // An empty composer after any commit means next-word predictions; this holds until a new
        // word starts, including after a word is backspaced away.
        if (mWordComposer.length() == 0 && mLastComposedWord != LastComposedWord.NOT_A_COMPOSED_WORD
                && settingsValues != null && settingsValues.needsToLookupSuggestions()) {
            return getPredictions();
        }
        if (mWordComposer.length() == 0 || settingsValues == null
                || !settingsValues.needsToLookupSuggestions()) {
            return SuggestedWords.EMPTY;
        }
        final String typed = mWordComposer.toString();
        // Integer.MAX_VALUE ranks the typed word above any dictionary suggestion.
        final SuggestedWordInfo typedInfo = new SuggestedWordInfo(typed, "", Integer.MAX_VALUE,
                SuggestedWordInfo.KIND_TYPED, null, SuggestedWordInfo.NOT_AN_INDEX, 0);
        final ArrayList<SuggestedWordInfo> list = new ArrayList<>();
        list.add(typedInfo);
        boolean typedValid = false;
        if (mDictionaryFacilitator != null && KeyboardSwitcher.instance.getKeyboard() != null) {
            // Skipped when there is no keyboard, which leaves only the typed word.
            final SuggestionResults results = mDictionaryFacilitator.getSuggestionResults(
                    new ComposedData(typed, false), mNgramContext,
                    KeyboardSwitcher.instance.getKeyboard(),
                    new SettingsValuesForSuggestion(settingsValues.mBlockPotentiallyOffensive), 0);
            for (final SuggestedWordInfo info : results.toSortedList()) {
                // A dictionary result equal to the typed word marks the word valid and is not
                // listed a second time.
                if (info.word.equals(typed)) {
                    typedValid = true;
                    continue;
                }
                // The typed word plus four dictionary words fill the five slots; entries after
                // that are not examined, including a later one equal to the typed word.
                if (list.size() >= MAX_SUGGESTIONS) break;
                list.add(info);
            }
        }
        // No raw suggestions are kept, and typedInfo is both the first list entry and the
        // typedWordInfo.
        return new SuggestedWords(list, null, typedInfo, typedValid, false, false,
                SuggestedWords.INPUT_STYLE_TYPING);
    }

    /** The next words for the text before the cursor; none while the SDK or its model is not ready. */
    private SuggestedWords getPredictions() {
        final InputConnection ic = connection();
        if (ic == null) return SuggestedWords.EMPTY;
        // The model reads the last few words.
        final String before = String.valueOf(ic.getTextBeforeCursor(100, 0));
        final ArrayList<SuggestedWordInfo> list = new ArrayList<>();
        try {
            // runBlocking waits on the calling thread until the model's suspend call returns; any
            // exception, such as an SDK that is not set up, gives no predictions.
            final List<NextWordPrediction> predictions = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> MochaSdk.INSTANCE.getMachineLearning().predictNextWord(before, continuation));
            for (final NextWordPrediction prediction : predictions) {
                // Scores drop by one per position (MAX_VALUE, then MAX_VALUE - 1, and so on), so
                // sorting by score keeps the model's order.
                list.add(new SuggestedWordInfo(prediction.getWord(), Integer.MAX_VALUE - list.size(),
                        SuggestedWordInfo.KIND_PREDICTION, null, SuggestedWordInfo.NOT_AN_INDEX, 0));
            }
        } catch (Exception notReady) {
            return SuggestedWords.EMPTY;
        }
        return new SuggestedWords(list, null, null, false, false, false,
                SuggestedWords.INPUT_STYLE_PREDICTION);
    }
}
