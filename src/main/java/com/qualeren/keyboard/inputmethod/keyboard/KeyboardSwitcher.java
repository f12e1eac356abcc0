package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues;

import java.util.Locale;

/**
 * Chooses which keyboard of the layout set the view shows: letters, shifted letters, symbols or
 * digits, following shift, auto-caps and the mode key.
 */
public final class KeyboardSwitcher {
    public static final KeyboardSwitcher instance = new KeyboardSwitcher();

    public KeyboardLayoutSet keyboardLayoutSet;
    private MainKeyboardView keyboardView;
    private int elementId = KeyboardId.ELEMENT_ALPHABET;

    private KeyboardSwitcher() {
    }

    public void setKeyboardView(final MainKeyboardView view, final KeyboardActionListener listener) {
        keyboardView = view;
        if (view != null) view.setKeyboardActionListener(listener);
    }

    public MainKeyboardView getMainKeyboardView() {
        return keyboardView;
    }

    /** Builds the layout set for the field and shows its first keyboard. */
    public void loadKeyboard(final Context context, final EditorInfo editorInfo,
            final SettingsValues settingsValues, final Locale locale, final int width) {
        keyboardLayoutSet = new KeyboardLayoutSet(context, editorInfo, locale, width,
                settingsValues.mShouldAddNumbersRow);
        setElement(keyboardLayoutSet.defaultElementId());
    }

    public Keyboard getKeyboard() {
        return keyboardView == null ? null : keyboardView.getKeyboard();
    }

    public int getElementId() {
        return elementId;
    }

    public boolean isAlphabetMode() {
        return elementId < KeyboardId.ELEMENT_SYMBOLS;
    }

    public boolean isShifted() {
        return elementId == KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED
                || elementId == KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED
                || elementId == KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED;
    }

    public boolean isShiftLocked() {
        return elementId == KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED;
    }

    /** Shift: plain to shifted, shifted (by hand) to locked, locked or auto-shifted to plain. */
    public void onShiftPressed() {
        switch (elementId) {
            case KeyboardId.ELEMENT_ALPHABET:
                setElement(KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED);
                break;
            case KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED:
                setElement(KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED);
                break;
            case KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED:
            case KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED:
                setElement(KeyboardId.ELEMENT_ALPHABET);
                break;
            default:
                break;
        }
    }

    /** The mode key: letters to symbols and back (digit pads go to letters). */
    public void onToggleAlphabetAndSymbols() {
        setElement(isAlphabetMode() ? KeyboardId.ELEMENT_SYMBOLS : KeyboardId.ELEMENT_ALPHABET);
    }

    /** After a character: a one-shot shift ends, a lock stays. */
    public void onCharacterTyped() {
        if (elementId == KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED
                || elementId == KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED) {
            setElement(KeyboardId.ELEMENT_ALPHABET);
        }
    }

    /** Auto-caps: shows capitals at the start of a sentence unless shift is locked. */
    public void requestUpdatingShiftState(final boolean autoCapsActive) {
        if (!isAlphabetMode() || isShiftLocked() || elementId == KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED) {
            return;
        }
        setElement(autoCapsActive ? KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED
                : KeyboardId.ELEMENT_ALPHABET);
    }

    public void setAlphabetKeyboard() {
        setElement(KeyboardId.ELEMENT_ALPHABET);
    }

    private void setElement(final int newElementId) {
        elementId = newElementId;
        if (keyboardLayoutSet != null && keyboardView != null) {
            keyboardView.setKeyboard(keyboardLayoutSet.getKeyboard(newElementId));
        }
    }
}
