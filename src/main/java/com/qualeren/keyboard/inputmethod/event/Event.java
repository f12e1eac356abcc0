package com.qualeren.keyboard.inputmethod.event;

import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo;

/**
 * One input event: a key press (a code point or a functional key code) or a picked suggestion.
 */
public final class Event {
    public static final int NOT_A_CODE_POINT = -1;
    public static final int NOT_A_KEY_CODE = 0;

    public static final int EVENT_TYPE_INPUT_KEYPRESS = 1;
    public static final int EVENT_TYPE_SUGGESTION_PICKED = 5;

    public final int type;
    /** The character the event inserts, or NOT_A_CODE_POINT for a functional key. */
    public final int codePoint;
    /** The key code: the code point for a character key, a negative code for functional keys. */
    public final int keyCode;
    public final int x;
    public final int y;
    public final boolean isKeyRepeat;
    public final SuggestedWordInfo suggestedWordInfo;

    private Event(final int type, final int codePoint, final int keyCode, final int x, final int y,
            final boolean isKeyRepeat, final SuggestedWordInfo suggestedWordInfo) {
        this.type = type;
        this.codePoint = codePoint;
        this.keyCode = keyCode;
        this.x = x;
        this.y = y;
        this.isKeyRepeat = isKeyRepeat;
        this.suggestedWordInfo = suggestedWordInfo;
    }

    /**
     * A key press. Codes of 32 and above are characters; below that (and negative) they are
     * functional keys such as delete or shift.
     */
    public static Event createSoftwareKeypressEvent(final int code, final int x, final int y,
            final boolean isKeyRepeat) {
        final int codePoint = code >= ' ' || code == '\n' ? code : NOT_A_CODE_POINT;
        return new Event(EVENT_TYPE_INPUT_KEYPRESS, codePoint, code, x, y, isKeyRepeat, null);
    }

    public static Event createSuggestionPickedEvent(final SuggestedWordInfo info) {
        return new Event(EVENT_TYPE_SUGGESTION_PICKED, NOT_A_CODE_POINT, NOT_A_KEY_CODE, 0, 0,
                false, info);
    }

    public boolean isFunctionalKeyEvent() {
        return codePoint == NOT_A_CODE_POINT && type == EVENT_TYPE_INPUT_KEYPRESS;
    }
}
