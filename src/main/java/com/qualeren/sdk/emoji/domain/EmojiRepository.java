package com.qualeren.sdk.emoji.domain;

import com.qualeren.sdk.emoji.EmojiCategory;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Each method takes a continuation as its last argument and returns Object rather than a typed
 * result.
 */
public interface EmojiRepository {
    Object getCategories(Continuation continuation);

    Object getEmoji(String emoji, Continuation continuation);

    Object getEmojisForCategory(EmojiCategory category, Continuation continuation);

    Object search(String query, List list, Continuation continuation);
}
