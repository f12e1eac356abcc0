package com.qualeren.sdk.di;

import androidx.work.h0_2;
import bm.n_2;

public final class ServiceLocator {
	public final n_2 userRepositoryLazy = h0_2.f0(DependencyProvider.USER_REPOSITORY);
	public final n_2 vibesRepositoryLazy = h0_2.f0(DependencyProvider.VIBES_REPOSITORY);

	public ServiceLocator() {
		// The result is not kept; only the user and vibes lazies are stored as fields.
		h0_2.f0(DependencyProvider.DEFAULT_DEPENDENCY);
	}
}
