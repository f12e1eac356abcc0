/*
 * Holds the merged client settings and answers per-channel search queries by layering two search
 * configs. Locale settings act as the override and root settings as the base. Each config may
 * carry per-channel overrides. A lookup for the default channel is first redirected to the channel
 * named by the override supplier, if any. Getters apply their own defaults where the layered
 * lookup returns null.
 */
package com.qualeren.sdk.internal.framework.data;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.SearchChannel;
import com.qualeren.sdk.internal.FallbackSearchConfigs;
import com.qualeren.sdk.internal.framework.api.response.ApiBrandScore;
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig;

import java.util.Map;

public final class ResolvedClientConfig {

	public final String adsUrl;

	public final ApiClientConfig.AdvertsConfig advertsConfig;

	public final String baseUrl;

	/**
	 * The root config's search settings, consulted after the override.
	 */
	public final ApiClientConfig.SearchConfig baseSearchConfig;

	public final String cdnUrl;

	public final kotlin.jvm.functions.Function0 defaultChannelOverride;

	public final boolean enabled;

	public final ApiClientConfig.EventsConfig eventsConfig;

	public final String imageUrl;

	/**
	 * Holds the main campaign id, not a channel name.
	 */
	public final String mainChannel;

	/**
	 * Campaign ids keyed by campaign name, including "main".
	 */
	public final Map channelOverrides;

	/**
	 * The locale config's search settings, which take precedence over the base.
	 */
	public final ApiClientConfig.SearchConfig overrideSearchConfig;

	public final String statsUrl;

	public final ApiClientConfig.SyncConfig syncConfig;

	public final ApiClientConfig.UpgradeConfig upgradeConfig;

	public final String rootCampaignId;

	/** The base of monetised links (the config's link_base_url, the locale's first); null when none is given. */
	public String linkBaseUrl;

	public ResolvedClientConfig(String rootCampaignId, ApiClientConfig.SyncConfig syncConfig, String mainChannel, Map channelOverrides, ApiClientConfig.EventsConfig eventsConfig, String baseUrl, String cdnUrl, String imageUrl, String adsUrl, String statsUrl, boolean enabled, ApiClientConfig.SearchConfig baseSearchConfig, ApiClientConfig.SearchConfig overrideSearchConfig, ApiClientConfig.AdvertsConfig advertsConfig, kotlin.jvm.functions.Function0 defaultChannelOverride, ApiClientConfig.UpgradeConfig upgradeConfig) {
		Intrinsics.checkNotNullParameter(rootCampaignId, "rootCampaignId");
		Intrinsics.checkNotNullParameter(syncConfig, "syncConfig");
		Intrinsics.checkNotNullParameter(eventsConfig, "eventsConfig");
		Intrinsics.checkNotNullParameter(defaultChannelOverride, "defaultChannelOverride");
		this.rootCampaignId = rootCampaignId;
		this.syncConfig = syncConfig;
		this.mainChannel = mainChannel;
		this.channelOverrides = channelOverrides;
		this.eventsConfig = eventsConfig;
		this.baseUrl = baseUrl;
		this.cdnUrl = cdnUrl;
		this.imageUrl = imageUrl;
		this.adsUrl = adsUrl;
		this.statsUrl = statsUrl;
		this.enabled = enabled;
		this.baseSearchConfig = baseSearchConfig;
		this.overrideSearchConfig = overrideSearchConfig;
		this.advertsConfig = advertsConfig;
		this.defaultChannelOverride = defaultChannelOverride;
		this.upgradeConfig = upgradeConfig;
	}

	/**
	 * Search is enabled unless some layer sets the flag explicitly, so a missing setting means
	 * true.
	 */
	public final boolean isEnabledFor(SearchChannel searchChannel) {
		Intrinsics.checkNotNullParameter(searchChannel, "channel");
		Boolean bool = (Boolean) resolveSetting(searchChannel, (kotlin.jvm.functions.Function1<ApiClientConfig.SearchConfig, Boolean>) config -> config.searchEnabled);
		if (bool != null) {
			return bool.booleanValue();
		}
		return true;
	}

	public final ApiClientConfig.SearchConfig.RankPenaltyConfig getRankPenalty(SearchChannel searchChannel) {
		Intrinsics.checkNotNullParameter(searchChannel, "channel");
		ApiClientConfig.SearchConfig.RankPenaltyConfig rankPenaltyConfig = (ApiClientConfig.SearchConfig.RankPenaltyConfig) resolveSetting(searchChannel, (kotlin.jvm.functions.Function1<ApiClientConfig.SearchConfig, ApiClientConfig.SearchConfig.RankPenaltyConfig>) config -> config.rankPenaltyConfig);
		// With no setting in any layer, the one-stage penalty fallback is used.
		if (rankPenaltyConfig == null) {
			ApiBrandScore brandScore = FallbackSearchConfigs.defaultBrandScore;
			rankPenaltyConfig = FallbackSearchConfigs.penaltyOneStage;
		}
		return rankPenaltyConfig;
	}

	public final int getMaxResults(SearchChannel searchChannel) {
		Intrinsics.checkNotNullParameter(searchChannel, "channel");
		Integer value = (Integer) resolveSetting(searchChannel, (kotlin.jvm.functions.Function1<ApiClientConfig.SearchConfig, Integer>) config -> config.maxBrandsToReturn);
		// Nine is the default when no layer sets a limit.
		return value != null ? value.intValue() : 9;
	}

	public final int getMaxSuggestions(SearchChannel searchChannel) {
		Intrinsics.checkNotNullParameter(searchChannel, "channel");
		Integer value = (Integer) resolveSetting(searchChannel, (kotlin.jvm.functions.Function1<ApiClientConfig.SearchConfig, Integer>) config -> config.maxSuggestionsToReturn);
		// Also defaults to nine when no layer sets it.
		return value != null ? value.intValue() : 9;
	}

	/** The suggestions endpoint, a template whose %suggestion% slot takes the encoded query. */
	public final String getSuggestionsUrl() {
		// Always resolved for the default channel, so the override supplier also decides which
		// channel's URL is used. The result may be null.
		return (String) resolveSetting(SearchChannel.defaultChannel, (kotlin.jvm.functions.Function1<ApiClientConfig.SearchConfig, String>) config -> config.suggestionsUrl);
	}

	/** The page a clicked suggestion opens, a template with a %suggestion% slot. */
	public final String getSuggestionUrl() {
		return (String) resolveSetting(SearchChannel.defaultChannel, (kotlin.jvm.functions.Function1<ApiClientConfig.SearchConfig, String>) config -> config.suggestionUrl);
	}

	/** The page a clicked recent search opens, a template with a %suggestion% slot. */
	public final String getRecentSearchUrl() {
		return (String) resolveSetting(SearchChannel.defaultChannel, (kotlin.jvm.functions.Function1<ApiClientConfig.SearchConfig, String>) config -> config.recentSearchUrl);
	}

	// The default channel may be redirected to another channel's settings.
	public final Object resolveSetting(SearchChannel searchChannel, kotlin.jvm.functions.Function1 selector) {
		// For example, if the supplier returns "news", the default channel reads the "news"
		// entries in the channel overrides. If the supplier returns null, the default channel's
		// own name is used.
		if (Intrinsics.areEqual(searchChannel, SearchChannel.defaultChannel)) {
			String channelName = (String) defaultChannelOverride.invoke();
			if (channelName == null) {
				channelName = SearchChannel.defaultChannel.getName();
			}
			return resolveForChannel(channelName, selector);
		}
		return resolveForChannel(searchChannel.getName(), selector);
	}

	// Lookup order: override channel config, override config, base channel config, base config.
	public final Object resolveForChannel(String channelName, kotlin.jvm.functions.Function1 selector) {
		Object baseValue;
		Map channels;
		ApiClientConfig.SearchConfig channelConfig;
		ApiClientConfig.SearchConfig baseChannelConfig;
		ApiClientConfig.SearchConfig override = this.overrideSearchConfig;
		Object baseChannelValue = null;
		// Step one is the override config's entry for this channel, if both exist.
		Object overrideChannelValue = (override == null || (channels = override.overrides) == null || (channelConfig = (ApiClientConfig.SearchConfig) channels.get(channelName)) == null) ? null : selector.invoke(channelConfig);
		if (overrideChannelValue != null) {
			return overrideChannelValue;
		}
		// Step two is the override config's own value, which applies to all channels.
		if (override != null) {
			Object overrideValue = selector.invoke(override);
			if (overrideValue != null) {
				return overrideValue;
			}
		}
		ApiClientConfig.SearchConfig searchConfig = this.baseSearchConfig;
		Map baseChannels = searchConfig != null ? searchConfig.overrides : null;
		if (baseChannels != null && (baseChannelConfig = (ApiClientConfig.SearchConfig) baseChannels.get(channelName)) != null) {
			baseChannelValue = selector.invoke(baseChannelConfig);
		}
		// Steps three and four are the base channel entry, then the base config. Null is returned
		// when every layer is missing or null. For example, if the locale sets maxBrandsToReturn
		// to 5 and the root sets it to 12, step two returns 5.
		return baseChannelValue != null ? baseChannelValue : (searchConfig == null || (baseValue = selector.invoke(searchConfig)) == null) ? baseChannelValue : baseValue;
	}
}
