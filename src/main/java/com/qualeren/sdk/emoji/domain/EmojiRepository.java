/*
 * Declares suspending lookups for emoji data: all categories, one emoji's bundle, the bundles in a
 * category, and a search by query plus an extra list of strings. Each result is delivered through
 * the Continuation.
 */
package com.qualeren.sdk.emoji.domain;

import com.qualeren.sdk.emoji.EmojiBundle;
import com.qualeren.sdk.emoji.EmojiCategory;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface EmojiRepository {
    Object getCategories(Continuation<? super List<EmojiCategory>> continuation);

    Object getEmoji(String emoji, Continuation<? super EmojiBundle> continuation);

    Object getEmojisForCategory(EmojiCategory category, Continuation<? super List<EmojiBundle>> continuation);

    Object search(String query, List<String> list, Continuation<? super List<EmojiBundle>> continuation);
}
