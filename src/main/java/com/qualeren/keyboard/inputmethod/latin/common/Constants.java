/*
 * Names the key codes that functional keys send; they are negative, so they never clash with the
 * non-negative code points that character keys send, while enter and space use their own
 * characters.
 */
package com.qualeren.keyboard.inputmethod.latin.common;

/**
 * Key codes of the functional keys; character keys use their code point.
 */
public final class Constants {
    public static final int CODE_ENTER = '\n';
    public static final int CODE_SPACE = ' ';
    public static final int CODE_SHIFT = -1;
    public static final int CODE_CAPSLOCK = -2;
    public static final int CODE_SWITCH_ALPHA_SYMBOL = -3;
    public static final int CODE_DELETE = -5;
    public static final int CODE_SETTINGS = -6;
    public static final int CODE_LANGUAGE_SWITCH = -10;
    public static final int CODE_EMOJI = -11;
    public static final int CODE_ALPHA_FROM_EMOJI = -14;

    public static final int NOT_A_COORDINATE = -1;

    private Constants() {
    }
}
