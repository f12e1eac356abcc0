/*
 * Declares three suspending lookups that complete through their Continuation: one bundle for an
 * emoji, the bundles of a category, and the bundles matching a query for given languages.
 */
package com.qualeren.sdk.emoji.data;

import com.qualeren.sdk.emoji.EmojiBundle;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The queries of the emoji database.
 */
public interface EmojiVariantSource {
    Object getEmojiBundleFromAsset(String emoji, Continuation<? super EmojiBundle> continuation);

    Object loadCategory(String category, Continuation<? super List<EmojiBundle>> continuation);

    Object search(String query, List<String> languages, Continuation<? super List<EmojiBundle>> continuation);
}
