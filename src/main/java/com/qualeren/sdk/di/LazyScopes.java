/*
 * Holds a lazy value built from DependencyProvider.EMOJI_REPOSITORY on first access.
 */
package com.qualeren.sdk.di;

import kotlin.Lazy;

public abstract class LazyScopes {
	public static final Lazy emojiRepositoryLazy = kotlin.LazyKt.lazy(DependencyProvider.EMOJI_REPOSITORY);
}
