package com.qualeren.keyboard.inputmethod.keyboard.internal;

/**
 * How a key's label is sized against the key: the label's text size is this share of the key's
 * height.
 */
public final class KeyVisualAttributes {
    public final float labelRatio;

    public KeyVisualAttributes(final float labelRatio) {
        this.labelRatio = labelRatio;
    }
}
