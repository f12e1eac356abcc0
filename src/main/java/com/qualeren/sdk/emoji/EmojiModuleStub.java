/*
 * Declares an empty final class with no fields or methods.
 */
package com.qualeren.sdk.emoji;

public final class EmojiModuleStub {
}
