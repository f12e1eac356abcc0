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

	public final UserPreferences getUserPreferences() {
		return userRepository;
	}

	/** The monetised (signed, redirecting) link of the given link, on the config's link base (DeepLinkSupplier.redirectLink). */
	public final String getMonetisedLinkForDomain(String domain) {
		Intrinsics.checkNotNullParameter(domain, "domain");
		return (String) app.keyboard.session.DeepLinkSupplier.Companion.redirectLink(domain).invoke();
	}

	/** The square logo of the domain's brand, dimension pixels a side, at the given quality (1 to 100). */
	public final String getLogoForDomain(String domain, int dimension, int quality) {
		Intrinsics.checkNotNullParameter(domain, "domain");
		return (String) new com.qualeren.sdk.UrlBuilderOrFlush(domain, dimension, quality, 0).invoke();
	}
}
