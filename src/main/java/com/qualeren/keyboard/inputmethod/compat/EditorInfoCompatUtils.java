package com.qualeren.keyboard.inputmethod.compat;

import android.view.inputmethod.EditorInfo;

/**
 * Helpers around {@link EditorInfo} that the input method service uses for logging.
 */
public final class EditorInfoCompatUtils {
    private EditorInfoCompatUtils() {
    }

    /**
     * The name of an editor action id (one of the EditorInfo.IME_ACTION_* values), or the number
     * itself when it is none of them.
     */
    public static String imeActionName(final int actionId) {
        switch (actionId & EditorInfo.IME_MASK_ACTION) {
            case EditorInfo.IME_ACTION_UNSPECIFIED:
                return "actionUnspecified";
            case EditorInfo.IME_ACTION_NONE:
                return "actionNone";
            case EditorInfo.IME_ACTION_GO:
                return "actionGo";
            case EditorInfo.IME_ACTION_SEARCH:
                return "actionSearch";
            case EditorInfo.IME_ACTION_SEND:
                return "actionSend";
            case EditorInfo.IME_ACTION_NEXT:
                return "actionNext";
            case EditorInfo.IME_ACTION_DONE:
                return "actionDone";
            case EditorInfo.IME_ACTION_PREVIOUS:
                return "actionPrevious";
            default:
                return "actionUnknown(" + actionId + ")";
        }
    }
}
