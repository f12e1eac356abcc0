package com.qualeren.keyboard.inputmethod.latin;

import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.LinearLayout;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.inputmethod.accessibility.AccessibilityUtils;
import com.qualeren.keyboard.inputmethod.event.Event;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardActionListener;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardSwitcher;
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView;
import com.qualeren.keyboard.inputmethod.latin.inputlogic.InputLogic;
import com.qualeren.keyboard.inputmethod.latin.settings.Settings;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues;

import java.util.Locale;

import callbacks.SuggestedWordsCallback;

/**
 * The keyboard service: shows the keyboard view for the field being edited, hands the keys it
 * reads to InputLogic and the suggestions InputLogic finds to the suggestion strip.
 */
public class LatinIME extends InputMethodService implements KeyboardActionListener {

    /** Runs keyboard work on the main thread: message 1 reloads the keyboard, 11 switches the subtype. */
    public static final class UIHandler extends Handler {
        public static final int MSG_RELOAD_KEYBOARD = 1;
        public static final int MSG_SWITCH_SUBTYPE = 11;

        private final LatinIME ime;

        UIHandler(final LatinIME ime) {
            super(Looper.getMainLooper());
            this.ime = ime;
        }

        /** Queues the message; when replacing, a pending one of the same kind is dropped first. */
        public void scheduleMessage(final int what, final boolean replacePending) {
            if (replacePending) removeMessages(what);
            sendEmptyMessage(what);
        }

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case MSG_RELOAD_KEYBOARD:
                    ime.reloadKeyboard();
                    break;
                case MSG_SWITCH_SUBTYPE:
                    RichInputMethodManager.instance.setCurrentSubtype((InputMethodSubtype) msg.obj);
                    ime.loadSettings();
                    ime.resetDictionaries();
                    ime.reloadKeyboard();
                    break;
                default:
                    break;
            }
        }
    }

    public final Settings mSettings = Settings.instance;
    public final KeyboardSwitcher mKeyboardSwitcher = KeyboardSwitcher.instance;
    public DictionaryFacilitator mDictionaryFacilitator;
    public InputLogic mInputLogic;
    public UIHandler mHandler;
    /** What the suggestion strip shows now. */
    public SuggestedWords mSuggestedWords = SuggestedWords.EMPTY;
    /** The strip that shows the suggestions; set by the host view. */
    public SuggestedWordsCallback suggestionStrip;

    @Override
    public void onCreate() {
        super.onCreate();
        RichInputMethodManager.init(this);
        AudioAndHapticFeedbackManager.init(this);
        AccessibilityUtils.init(this);
        Settings.init(this);
        mHandler = new UIHandler(this);
        mDictionaryFacilitator = new DictionaryFacilitatorImpl();
        mInputLogic = new InputLogic(this, mDictionaryFacilitator);
        loadSettings();
        resetDictionaries();
    }

    public RichInputMethodManager getRichInputMethodManager() {
        return RichInputMethodManager.instance;
    }

    public Locale getCurrentLocale() {
        return RichInputMethodManager.instance.getCurrentLocale();
    }

    /** Reads the settings again, for the field being edited. */
    public void loadSettings() {
        mSettings.loadSettings(this, getCurrentLocale(), getCurrentInputEditorInfo());
    }

    private void resetDictionaries() {
        final SettingsValues values = mSettings.getCurrent();
        mDictionaryFacilitator.loadDictionaries(this, getCurrentLocale(),
                values != null && values.mUsePersonalizedDicts, null, "", null);
    }

    @Override
    public View onCreateInputView() {
        final View view = getLayoutInflater().inflate(R.layout.input_view, null);
        setupKeyboardView(view.findViewById(R.id.keyboard_view));
        return view;
    }

    @Override
    public void setInputView(final View view) {
        super.setInputView(view);
        updateSoftInputWindowLayoutParameters();
    }

    @Override
    public void updateFullscreenMode() {
        super.updateFullscreenMode();
        updateSoftInputWindowLayoutParameters();
    }

    /**
     * Outside fullscreen mode the keyboard's window, its input area and the input view reach the top of the
     * screen, with the keys at the bottom, so that a panel can grow above the keys (onComputeInsets tells
     * the system where the keyboard starts); in fullscreen mode the input area wraps the input view under
     * the extracted text.
     */
    private void updateSoftInputWindowLayoutParameters() {
        final Window window = getWindow().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final int height = isFullscreenMode() ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        final ViewGroup inputArea = window.findViewById(android.R.id.inputArea);
        if (inputArea == null || inputArea.getChildCount() == 0) return;
        final ViewGroup.LayoutParams areaParams = inputArea.getLayoutParams();
        areaParams.height = height;
        if (areaParams instanceof LinearLayout.LayoutParams) ((LinearLayout.LayoutParams) areaParams).gravity = Gravity.BOTTOM;
        inputArea.setLayoutParams(areaParams);
        final View inputView = inputArea.getChildAt(0);
        final ViewGroup.LayoutParams viewParams = inputView.getLayoutParams();
        viewParams.height = height;
        inputView.setLayoutParams(viewParams);
    }

    /** Makes the view the one that shows the keyboard and reports its keys here. */
    public void setupKeyboardView(final MainKeyboardView keyboardView) {
        mKeyboardSwitcher.setKeyboardView(keyboardView, this);
        final EditorInfo editorInfo = getCurrentInputEditorInfo();
        if (editorInfo != null) reloadKeyboard();
    }

    @Override
    public void onStartInputView(final EditorInfo editorInfo, final boolean restarting) {
        super.onStartInputView(editorInfo, restarting);
        loadSettings();
        mInputLogic.startInput();
        reloadKeyboard();
        setSuggestedWords(SuggestedWords.EMPTY);
    }

    @Override
    public void onFinishInputView(final boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        if (mInputLogic != null) mInputLogic.finishInput();
        if (mDictionaryFacilitator != null) mDictionaryFacilitator.flushHistoryDictionaries();
    }

    @Override
    public void onUpdateSelection(final int oldSelStart, final int oldSelEnd, final int newSelStart,
            final int newSelEnd, final int candidatesStart, final int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart,
                candidatesEnd);
        // The cursor left the composed word (a tap elsewhere in the field), or other text went in and
        // the field holds no composing span any more: stop composing it.
        if (mInputLogic != null && mInputLogic.isComposingWord() && (candidatesEnd < 0
                || newSelStart != newSelEnd || newSelEnd < candidatesStart || newSelEnd > candidatesEnd)) {
            mInputLogic.resetComposingState();
            setSuggestedWords(SuggestedWords.EMPTY);
        }
    }

    /** Lays out the keyboard for the current field at the screen's width. */
    public void reloadKeyboard() {
        final SettingsValues values = mSettings.getCurrent();
        if (values == null) return;
        mKeyboardSwitcher.loadKeyboard(this, getCurrentInputEditorInfo(), values, getCurrentLocale(),
                getResources().getDisplayMetrics().widthPixels);
        mInputLogic.updateShiftState(values);
    }

    /** The host connects another field's connection (a search box inside the keyboard). */
    public void onReplaceInputConnection() {
        mInputLogic.startInput();
        reloadKeyboard();
    }

    /** The host gives the keyboard back to the field the system bound. */
    public void onRestoreInputConnection() {
        mInputLogic.startInput();
        loadSettings();
        reloadKeyboard();
    }

    @Override
    public void onCodeInput(final int primaryCode, final int x, final int y, final boolean isKeyRepeat) {
        onEvent(Event.createSoftwareKeypressEvent(primaryCode, x, y, isKeyRepeat));
    }

    /** Applies one key event to the field, then refreshes the suggestions. */
    public void onEvent(final Event event) {
        final SettingsValues values = mSettings.getCurrent();
        mInputLogic.onCodeInput(values, event);
        setSuggestedWords(mInputLogic.getSuggestedWords(values));
    }

    @Override
    public void onPressKey(final int primaryCode, final int repeatCount, final boolean isSinglePointer) {
        final SettingsValues values = mSettings.getCurrent();
        final MainKeyboardView view = mKeyboardSwitcher.getMainKeyboardView();
        if (values != null && values.mVibrateOn && view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    @Override
    public void onReleaseKey(final int primaryCode, final boolean withSliding) {
    }

    /** A swipe began; the host may change what the toolbar shows. */
    public void onStartBatchInput() {
    }

    /** The keyboard theme changed; the host redraws. */
    public void onKeyboardThemeChanged() {
    }

    /** Lets the host look at (or replace) a suggestion the user picked before it is committed. */
    public SuggestedWordInfo interceptPickedSuggestedWordInfo(final SuggestedWordInfo suggestionInfo) {
        return suggestionInfo;
    }

    /** Lets the host add to the suggestions (emoji) before the strip shows them. */
    public void interceptSuggestedWords(final SuggestedWords suggestedWords,
            final SuggestedWordsCallback callback) {
        callback.onSuggestedWords(suggestedWords);
    }

    public void setSuggestedWords(final SuggestedWords suggestedWords) {
        interceptSuggestedWords(suggestedWords, words -> {
            mSuggestedWords = words;
            if (suggestionStrip != null) suggestionStrip.onSuggestedWords(words);
        });
    }

    /** The user tapped a suggestion in the strip: it replaces the word being typed. */
    public void pickSuggestionManually(final SuggestedWordInfo suggestionInfo) {
        final SuggestedWordInfo info = interceptPickedSuggestedWordInfo(suggestionInfo);
        mInputLogic.onPickSuggestionManually(mSettings.getCurrent(), info);
        setSuggestedWords(mInputLogic.getSuggestedWords(mSettings.getCurrent()));
    }

    /** Whether a hardware keyboard is in use, so the soft one only shows its toolbar. */
    public boolean isImeSuppressedByHardwareKeyboard() {
        final Configuration configuration = getResources().getConfiguration();
        return configuration.keyboard != Configuration.KEYBOARD_NOKEYS
                && configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO;
    }

    @Override
    public void onDestroy() {
        if (mDictionaryFacilitator != null) mDictionaryFacilitator.closeDictionaries();
        super.onDestroy();
    }
}
