package com.qualeren.keyboard.inputmethod.keyboard;

/**
 * Receives what the keyboard view reads from touches.
 */
public interface KeyboardActionListener {
    void onPressKey(int primaryCode, int repeatCount, boolean isSinglePointer);

    void onReleaseKey(int primaryCode, boolean withSliding);

    /** A key was typed: a code point, or a negative code for a functional key. */
    void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat);
}
