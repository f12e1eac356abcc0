package com.qualeren.keyboard.inputmethod.keyboard;

/**
 * Finds the key under a touch point of a keyboard, after moving the point by a correction (the
 * offset between the view that got the touch and the keyboard).
 */
public final class KeyDetector {
    public int correctionX;
    public int correctionY;
    public Keyboard keyboard;

    public Key detectHitKey(final int x, final int y) {
        if (keyboard == null) return null;
        return keyboard.getKeyAt(x + correctionX, y + correctionY);
    }
}
