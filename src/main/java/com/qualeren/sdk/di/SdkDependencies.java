package com.qualeren.sdk.di;

import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.user.UserPreferences;
import com.qualeren.sdk.vibes.VibesRepository;

/**
 * Holder whose fields are final and set once. The userRepository field holds a UserPreferences.
 */
public final class SdkDependencies {
	public final UserPreferences userRepository;
	public final VibesRepository vibesRepository;

	public SdkDependencies(UserPreferences userPreferences, VibesRepository vibesRepository) {
		Intrinsics.checkNotNullParameter(userPreferences, "userRepository");
		Intrinsics.checkNotNullParameter(vibesRepository, "vibesRepository");
		this.userRepository = userPreferences;
		this.vibesRepository = vibesRepository;
	}
}
