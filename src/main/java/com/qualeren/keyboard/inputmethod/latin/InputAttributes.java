/*
 * Derives three flags from the field's inputType once, in the constructor: whether it is a text
 * field, whether it is a password field, and whether suggestions may show.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

/**
 * What the current field allows: suggestions, auto-caps, whether it is a password.
 */
public final class InputAttributes {
    public final EditorInfo editorInfo;
    public final boolean isPasswordField;
    public final boolean shouldShowSuggestions;
    public final boolean isTextField;

    public InputAttributes(final EditorInfo editorInfo) {
        this.editorInfo = editorInfo;
        // A null EditorInfo is treated as inputType 0, which matches no class, so all three flags
        // come out false.
        final int inputType = editorInfo == null ? 0 : editorInfo.inputType;
        final int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        final int variation = inputType & InputType.TYPE_MASK_VARIATION;
        isTextField = inputClass == InputType.TYPE_CLASS_TEXT;
        // Counts three text password variations, and number fields with the password variation.
        // The class is checked because variation bits mean different things in each class.
        isPasswordField = isTextField && (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                || inputClass == InputType.TYPE_CLASS_NUMBER
                && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        final boolean noSuggestions = (inputType & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) != 0;
        // Suggestions need a text field that is not a password, has no NO_SUGGESTIONS flag, and is
        // not a URI or email field.
        shouldShowSuggestions = isTextField && !isPasswordField && !noSuggestions
                && variation != InputType.TYPE_TEXT_VARIATION_URI
                && variation != InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                && variation != InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS;
    }
}
