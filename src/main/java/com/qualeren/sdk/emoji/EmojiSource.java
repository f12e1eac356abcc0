package com.qualeren.sdk.emoji;

/**
 * Prepares the emoji font; MochaEmojiSdk.initialize calls it before opening the database.
 */
public interface EmojiSource {
    Object initializeProvider(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
