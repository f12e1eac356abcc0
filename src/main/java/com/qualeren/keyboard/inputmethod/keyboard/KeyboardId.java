/*
 * Identifies one keyboard by its element, locale, editor field, width and height, and folds these
 * into one int id when it is built. The id hashes the element, the locale, the field's action
 * bits, the width and the height. equals compares only that id and the element, and hashCode
 * returns the id. So two ids built from fields that differ only in what the id leaves out, such as
 * the input type, are equal and share a cache slot.
 */
package com.qualeren.keyboard.inputmethod.keyboard;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import java.util.Locale;

/**
 * Identifies one keyboard of a layout set: which element (letters, shifted letters, symbols) for
 * which field and locale.
 */
public final class KeyboardId {
    /**
     * Order matters: isAlphabetKeyboard treats any value below ELEMENT_SYMBOLS (5) as letters, so
     * 0 to 3 are letter keyboards and 7 and 9 are not.
     */
    public static final int ELEMENT_ALPHABET = 0;
    public static final int ELEMENT_ALPHABET_MANUAL_SHIFTED = 1;
    public static final int ELEMENT_ALPHABET_AUTOMATIC_SHIFTED = 2;
    public static final int ELEMENT_ALPHABET_SHIFT_LOCKED = 3;
    public static final int ELEMENT_SYMBOLS = 5;
    public static final int ELEMENT_PHONE = 7;
    public static final int ELEMENT_NUMBER = 9;

    public final int mElementId;
    public final Locale mLocale;
    public final EditorInfo mEditorInfo;
    public final int mWidth;
    public final int mHeight;
    /** A number that tells the keyboards apart, published to listeners of keyboard changes. */
    public final int id;

    /**
     * id is computed last because computeId reads every other field.
     */
    public KeyboardId(final int elementId, final Locale locale, final EditorInfo editorInfo,
            final int width, final int height) {
        mElementId = elementId;
        mLocale = locale;
        mEditorInfo = editorInfo;
        mWidth = width;
        mHeight = height;
        id = computeId();
    }

    /**
     * Example: element 0, null locale, no editor (action 0), width 1080, height 149 gives 0, 0, 0,
     * 1080, then 31 × 1080 + 149 = 33629.
     */
    private int computeId() {
        int result = mElementId;
        result = 31 * result + (mLocale == null ? 0 : mLocale.hashCode());
        result = 31 * result + imeAction();
        result = 31 * result + mWidth;
        return 31 * result + mHeight;
    }

    /** The field's action, with the no-enter-action flag that also decides the enter key's label. */
    public int imeAction() {
        // The mask keeps only the action and the no-enter-action flag, so other imeOptions flags
        // never change the id.
        return mEditorInfo == null ? EditorInfo.IME_ACTION_UNSPECIFIED
                : mEditorInfo.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
    }

    public boolean isAlphabetKeyboard() {
        return mElementId < ELEMENT_SYMBOLS;
    }

    public boolean isAlphabetShifted() {
        return mElementId == ELEMENT_ALPHABET_MANUAL_SHIFTED
                || mElementId == ELEMENT_ALPHABET_AUTOMATIC_SHIFTED
                || mElementId == ELEMENT_ALPHABET_SHIFT_LOCKED;
    }

    public boolean passwordInput() {
        if (mEditorInfo == null) return false;
        // Class and variation are compared together, so only text-class passwords match and a
        // number-class password field returns false.
        final int variation = mEditorInfo.inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof KeyboardId && ((KeyboardId) other).id == id
                && ((KeyboardId) other).mElementId == mElementId;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
