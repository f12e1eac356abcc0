package com.qualeren.keyboard.inputmethod.latin.utils;

import android.view.inputmethod.EditorInfo;

/**
 * Reads the editor action of a field.
 */
public final class InputTypeUtils {
    private InputTypeUtils() {
    }

    /**
     * The field's action (IME_ACTION_*): a custom action label counts as its actionId, and a
     * field that asks for no enter action gets IME_ACTION_NONE.
     */
    public static int getImeActionId(final EditorInfo editorInfo) {
        if (editorInfo == null) return EditorInfo.IME_ACTION_NONE;
        if (editorInfo.actionLabel != null) return editorInfo.actionId;
        if ((editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            return EditorInfo.IME_ACTION_NONE;
        }
        return editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
    }
}
