package com.qualeren.sdk.emoji.data;

/**
 * Marker interface with no methods.
 */
public interface EmojiDataStore {
}
