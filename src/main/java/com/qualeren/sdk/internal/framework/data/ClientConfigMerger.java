/*
 * Merges the server client config with its per-locale variant into one ResolvedClientConfig. A
 * locale entry is chosen first, by exact key or by matching region. For most settings the locale
 * value wins, then the root value, then a built-in default where one exists. Search configs are
 * passed through unmerged, for ResolvedClientConfig to layer on each lookup.
 */
package com.qualeren.sdk.internal.framework.data;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.internal.DefaultEventsConfig;
import com.qualeren.sdk.internal.FallbackSyncConfig;
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ClientConfigMerger {

	// Picks the config for the user locale (or one with the same region) and lets its values take precedence over the root config.
	public static ResolvedClientConfig buildClientConfig(final ApiClientConfig clientConfig, final String rootCampaignId, final String userLocale, final kotlin.jvm.functions.Function0 defaultChannelOverride) {
		Intrinsics.checkNotNullParameter(rootCampaignId, "rootCampaignId");
		Intrinsics.checkNotNullParameter(defaultChannelOverride, "defaultChannelOverride");
		// With no client config there are no locales, so localeConfig stays null and only root
		// values and defaults are used.
		Map locales = clientConfig != null ? clientConfig.locales : null;
		ApiClientConfig localeConfig = null;
		if (locales != null) {
			List localeKeys = (List) CollectionsKt.toList((Iterable) locales.keySet());
			String selectedLocale = userLocale;
			// An exact match wins. Otherwise the first key with the same region is used, in the
			// map's key order. For example, user "fr_CA" with keys "en_CA" and "fr_FR" picks
			// "en_CA", because the comparison covers the region only and not the language.
			if (!CollectionsKt.contains(localeKeys, userLocale)) {
				String region = LocaleUtils2.extractRegion(userLocale);
				if (region != null) {
					Iterator it = localeKeys.iterator();
					Object candidate;
					while (true) {
						if (!it.hasNext()) {
							candidate = null;
							break;
						}
						candidate = it.next();
						if (Intrinsics.areEqual(region, LocaleUtils2.extractRegion((String) candidate))) {
							break;
						}
					}
					String matchedLocale = (String) candidate;
					if (matchedLocale != null) {
						selectedLocale = matchedLocale;
					}
				}
			}
			// If nothing matched, selectedLocale is still the user locale, so this lookup returns
			// null and the locale layer is skipped.
			localeConfig = (ApiClientConfig) locales.get(selectedLocale);
		}
		// "main" is seeded with the root campaign id, then root campaigns and then locale
		// campaigns are written over it, so later layers override earlier ones key by key.
		Map campaigns = new LinkedHashMap();
		campaigns.put("main", rootCampaignId);
		Map rootCampaigns = clientConfig != null ? clientConfig.campaigns : null;
		if (rootCampaigns != null) {
			for (Map.Entry entry : (Set<Map.Entry>) rootCampaigns.entrySet()) {
				campaigns.put(entry.getKey(), entry.getValue());
			}
		}
		Map localeCampaigns = localeConfig != null ? localeConfig.campaigns : null;
		if (localeCampaigns != null) {
			for (Map.Entry entry : (Set<Map.Entry>) localeCampaigns.entrySet()) {
				campaigns.put(entry.getKey(), entry.getValue());
			}
		}
		Map campaignIds = kotlin.collections.MapsKt.toMap(campaigns);
		// The sync config falls through locale, then root, then the fallback, so it is never null.
		// The ResolvedClientConfig constructor requires this.
		ApiClientConfig.SyncConfig syncConfig = localeConfig != null ? localeConfig.sync : null;
		if (syncConfig == null) {
			syncConfig = clientConfig != null ? clientConfig.sync : null;
			if (syncConfig == null) {
				syncConfig = FallbackSyncConfig.syncConfig;
			}
		}
		// The config may map "main" to a different campaign. A missing or null value falls back to
		// the root campaign id.
		String mainCampaignId = (String) campaignIds.get("main");
		if (mainCampaignId == null) {
			mainCampaignId = rootCampaignId;
		}
		// Each URL prefers the locale value over the root value, and it may end up null because
		// there is no default.
		String baseUrl = localeConfig != null ? localeConfig.baseUrl : null;
		if (baseUrl == null) {
			baseUrl = clientConfig != null ? clientConfig.baseUrl : null;
		}
		String cdnUrl = localeConfig != null ? localeConfig.cdnUrl : null;
		if (cdnUrl == null) {
			cdnUrl = clientConfig != null ? clientConfig.cdnUrl : null;
		}
		String imageUrl = localeConfig != null ? localeConfig.imageUrl : null;
		if (imageUrl == null) {
			imageUrl = clientConfig != null ? clientConfig.imageUrl : null;
		}
		String adsUrl = localeConfig != null ? localeConfig.adsUrl : null;
		if (adsUrl == null) {
			adsUrl = clientConfig != null ? clientConfig.adsUrl : null;
		}
		String statsUrl = localeConfig != null ? localeConfig.statsUrl : null;
		if (statsUrl == null) {
			statsUrl = clientConfig != null ? clientConfig.statsUrl : null;
		}
		// Both search configs are kept separately, the locale one as the override, so the lookup
		// order can be applied per setting.
		ApiClientConfig.SearchConfig localeSearchConfig = localeConfig != null ? localeConfig.search : null;
		ApiClientConfig.SearchConfig rootSearchConfig = clientConfig != null ? clientConfig.search : null;
		// Like sync, the events config always resolves to a non-null value through its default.
		ApiClientConfig.EventsConfig eventsConfig = localeConfig != null ? localeConfig.events : null;
		if (eventsConfig == null) {
			eventsConfig = clientConfig != null ? clientConfig.events : null;
			if (eventsConfig == null) {
				eventsConfig = DefaultEventsConfig.eventsConfig;
			}
		}
		// Adverts have no default and stay null when neither layer sets them.
		ApiClientConfig.AdvertsConfig advertsConfig = localeConfig != null ? localeConfig.adverts : null;
		if (advertsConfig == null && clientConfig != null) {
			advertsConfig = clientConfig.adverts;
		}
		// The enabled flag is read only from the root config, and a missing flag or a missing
		// config means disabled.
		Boolean enabledFlag = clientConfig != null ? clientConfig.enabled : null;
		boolean enabled = enabledFlag != null ? enabledFlag.booleanValue() : false;
		// The upgrade config comes only from the root config. The locale value is never consulted.
		ResolvedClientConfig resolved = new ResolvedClientConfig(rootCampaignId, syncConfig, mainCampaignId, campaignIds, eventsConfig, baseUrl, cdnUrl, imageUrl, adsUrl, statsUrl, enabled, rootSearchConfig, localeSearchConfig, advertsConfig, defaultChannelOverride, clientConfig != null ? clientConfig.upgrade : null);
		// The link base is set after construction, with a non-null locale value taking precedence
		// over the root value.
		resolved.linkBaseUrl = localeConfig != null && localeConfig.linkBaseUrl != null ? localeConfig.linkBaseUrl
				: clientConfig != null ? clientConfig.linkBaseUrl : null;
		return resolved;
	}
}
