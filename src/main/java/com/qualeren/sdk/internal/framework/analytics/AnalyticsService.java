package com.qualeren.sdk.internal.framework.analytics;

/**
 * The stateless analytics service that di.providers.ServiceProvider kind 8 (AnalyticsDefaults.sharedCache)
 * builds afresh on each get(). No caller reads a member of it.
 */
public final class AnalyticsService {
}
