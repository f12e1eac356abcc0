package com.qualeren.sdk.di;

import androidx.work.h0_2;
import bm.n_2;

public abstract class LazyScopes {
	/**
	 * Static, so one lazy is shared process-wide rather than per ServiceLocator.
	 */
	public static final n_2 emojiRepositoryLazy = h0_2.f0(DependencyProvider.EMOJI_REPOSITORY);
}
