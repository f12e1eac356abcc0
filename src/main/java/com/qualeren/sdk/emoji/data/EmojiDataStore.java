package com.qualeren.sdk.emoji.data;

/**
 * Tells whether the device can draw an emoji.
 */
public interface EmojiDataStore {
    Object hasGlyph(String text, kotlin.coroutines.Continuation<? super Boolean> continuation);
}
