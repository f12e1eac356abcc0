/*
 * Holds the current ResolvedClientConfig, rebuilt from the stored client config, the root campaign
 * id and the user locale. The config is resolved once in the constructor, so it is available from
 * the start. It is rebuilt on each refreshClientConfig call. The locale is detected only on the
 * first refresh with nothing stored and is kept from then on.
 */
package com.qualeren.sdk.internal.framework.data;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig;

public final class ConfigRepository {

	public final LocaleDetector localeDetector;

	public final ClientPreferences preferences;

	public final String rootCampaignId;

	/**
	 * Set by every refresh. Readers go through requireClientConfig.
	 */
	public ResolvedClientConfig clientConfig;

	public ConfigRepository(ClientPreferences clientPreferences, String rootCampaignId, LocaleDetector localeDetector) {
		Intrinsics.checkNotNullParameter(clientPreferences, "preferences");
		Intrinsics.checkNotNullParameter(rootCampaignId, "rootCampaignId");
		Intrinsics.checkNotNullParameter(localeDetector, "localeDetector");
		preferences = clientPreferences;
		this.rootCampaignId = rootCampaignId;
		this.localeDetector = localeDetector;
		// Resolving here means requireClientConfig does not throw right after construction.
		refreshClientConfig();
	}

	public final String getChannelOverride(String channel) {
		// Looks up the merged campaign map. An unknown channel falls back to the root campaign id,
		// not to the "main" entry.
		String campaignId = (String) requireClientConfig().channelOverrides.get(channel);
		return campaignId == null ? requireClientConfig().rootCampaignId : campaignId;
	}

	public final ResolvedClientConfig requireClientConfig() {
		try {
			ResolvedClientConfig resolvedClientConfig = this.clientConfig;
			if (resolvedClientConfig != null) {
				return resolvedClientConfig;
			}
			// The exception is caught just below and rethrown unchanged through sneakyThrow, so
			// callers receive it without a throws clause.
			throw new MochaSdkException("No client config defined");
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/** The config in force (DeepLinkSupplier reads it so). */
	public final ResolvedClientConfig current() {
		return requireClientConfig();
	}

	/**
	 * Re-reads the stored JSON every time, so call this after the stored config changes for the
	 * new values to take effect.
	 */
	public final void refreshClientConfig() {
		ApiClientConfig apiClientConfig = preferences.getClientConfig();
		// The user locale is detected once and then kept in the preferences.
		LocaleDetector detector = this.localeDetector;
		ClientPreferences detectorPreferences = detector.preferences;
		String userLocale = detectorPreferences.userLocale.getValue();
		if (userLocale == null) {
			userLocale = detector.detectLocale();
			detectorPreferences.userLocale.setValue(userLocale);
		}
		// A method reference rather than the current value, so every later search lookup reads the
		// channel override as stored at that moment.
		kotlin.jvm.functions.Function0<String> channelOverride = preferences.channelOverride::getValue;
		// The new config is stored in the field and also kept locally for the log line.
		ResolvedClientConfig resolvedClientConfig = clientConfig = ClientConfigMerger.buildClientConfig(apiClientConfig, rootCampaignId, userLocale, channelOverride);
		android.util.Log.d("Mocha", "Client config updated (updateIntervalMinutes = " + resolvedClientConfig.syncConfig.updateIntervalMinutes + ")");
	}

	// Rethrows any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
