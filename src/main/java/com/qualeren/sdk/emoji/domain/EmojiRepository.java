package com.qualeren.sdk.emoji.domain;

import com.qualeren.sdk.emoji.EmojiCategory;

import fm.e_2;

import java.util.List;

/**
 * Each method takes a continuation as its last argument and returns Object rather than a typed
 * result.
 */
public interface EmojiRepository {
    Object getCategories(e_2 continuation);

    Object getEmoji(String emoji, e_2 continuation);

    Object getEmojisForCategory(EmojiCategory category, e_2 continuation);

    Object search(String query, List list, e_2 continuation);
}
