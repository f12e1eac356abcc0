package com.qualeren.sdk.emoji;

/**
 * Marker interface with no methods; implementing it adds no obligations.
 */
public interface EmojiSource {
}
