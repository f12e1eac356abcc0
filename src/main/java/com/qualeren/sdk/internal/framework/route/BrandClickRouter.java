/*
 * Handles a tap on a brand: it records a click with analytics, emits a BrandClickEvent, and
 * navigates to either a keyword search URL or the brand's link. The search URL is used only when
 * it holds the %keywords% placeholder and at least one supplied keyword, lowercased, appears among
 * the brand's keywords. Otherwise the brand link opens, and nothing opens when that link has no
 * URL.
 */
package com.qualeren.sdk.internal.framework.route;

import kotlin.collections.CollectionsKt;

import com.qualeren.sdk.Brand;
import com.qualeren.sdk.analytics.AnalyticEvent;
import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.SingleEventLiveData;
import com.qualeren.sdk.internal.framework.analytics.AnalyticsTracker;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.text.StringsKt;

public final class BrandClickRouter {
    public final Navigator navigation;
    public final AnalyticsTracker analytics;
    public final SingleEventLiveData events;

    public BrandClickRouter(Navigator navigation, AnalyticsTracker analytics) {
        this.navigation = navigation;
        this.analytics = analytics;
        events = new SingleEventLiveData();
    }

    public final void onBrandClick(Brand brand, int index, Collection keywords) {
        analytics.trackClick("brand", brand.getId());
        AnalyticEvent.BrandClickEvent event = new AnalyticEvent.BrandClickEvent(brand, index);
        events.emit(event);
        String searchUrl = brand.searchUrl;
        Collection<String> brandKeywords = brand.keywords;
        Navigator navigation = this.navigation;
        String url;
        // Fill the search URL with the typed words that are among the brand's keywords.
        if (searchUrl != null && searchUrl.length() != 0 && StringsKt.contains(searchUrl, "%keywords%", false)
                && keywords != null && !keywords.isEmpty() && brandKeywords != null && !brandKeywords.isEmpty()) {
            Set clickKeywords = new LinkedHashSet<>();
            for (String keyword : (Collection<String>) keywords) {
                // Matching uses the lowercased word, but the URL keeps the original spelling; the
                // LinkedHashSet drops repeats while keeping the typed order.
                if (brandKeywords.contains(SdkUtilsKt.toLowerCaseDefault(keyword))) {
                    clickKeywords.add(keyword);
                }
            }
            if (!clickKeywords.isEmpty()) {
                // Words are joined with an encoded plus and are not encoded themselves; e.g. Red
                // and shoes with q=%keywords% give q=Red%2Bshoes.
                url = StringsKt.replace(searchUrl, "%keywords%",
                        CollectionsKt.joinToString(clickKeywords, "%2B", "", "", -1, "...", null), false);
            } else {
                url = null;
            }
        } else {
            url = null;
        }
        if (url != null) {
            // With no package name, Navigator opens this URL in a browser.
            navigation.navigate(url, null, null);
        } else {
            String linkUrl = brand.getLink().getUrl();
            if (linkUrl != null) {
                navigation.navigate(linkUrl, null, null);
            }
        }
    }
}
