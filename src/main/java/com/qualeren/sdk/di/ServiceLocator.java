/*
 * Exposes lazy holders for the user and vibes repositories, each built from its DependencyProvider
 * entry on first access rather than at construction.
 */
package com.qualeren.sdk.di;

import kotlin.Lazy;

public final class ServiceLocator {
	public final Lazy userRepositoryLazy = kotlin.LazyKt.lazy(DependencyProvider.USER_REPOSITORY);
	public final Lazy vibesRepositoryLazy = kotlin.LazyKt.lazy(DependencyProvider.VIBES_REPOSITORY);

	public ServiceLocator() {
		kotlin.LazyKt.lazy(DependencyProvider.DEFAULT_DEPENDENCY);
	}
}
