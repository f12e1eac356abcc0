package com.qualeren.sdk.emoji.data;

/**
 * Looks one emoji up with its variations.
 */
public interface EmojiDataSource {
    Object getEmoji(String emoji, kotlin.coroutines.Continuation<? super com.qualeren.sdk.emoji.EmojiBundle> continuation);
}
