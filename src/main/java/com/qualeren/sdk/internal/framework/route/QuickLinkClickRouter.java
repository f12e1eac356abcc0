/*
 * Handles a quick link tap: it tracks the tap as a brand click under its uid, emits a
 * QuickLinkClickEvent, then lets an optional QuickLinksController handle the click. Only when no
 * controller is set, or the controller returns false, does Navigator open the link. The package
 * name and fallback URL are passed along so the deep link route can apply.
 */
package com.qualeren.sdk.internal.framework.route;

import com.qualeren.sdk.QuickLink;
import com.qualeren.sdk.QuickLinksController;
import com.qualeren.sdk.analytics.AnalyticEvent;
import com.qualeren.sdk.internal.SingleEventLiveData;
import com.qualeren.sdk.internal.framework.analytics.AnalyticsTracker;

public final class QuickLinkClickRouter {
    public QuickLinksController quickLinksController;
    public final Navigator navigation;
    public final AnalyticsTracker analytics;
    public final SingleEventLiveData events;

    public QuickLinkClickRouter(Navigator navigation, AnalyticsTracker analytics) {
        this.navigation = navigation;
        this.analytics = analytics;
        events = new SingleEventLiveData();
    }

    public final void onQuickLinkClick(QuickLink quickLink, int index) {
        String uid = quickLink.uid;
        analytics.trackClick("brand", uid);
        AnalyticEvent.QuickLinkClickEvent event = new AnalyticEvent.QuickLinkClickEvent(quickLink, index);
        events.emit(event);
        QuickLinksController controller = this.quickLinksController;
        // The event is emitted even when the controller takes the click.
        if (controller == null || !controller.onQuickLinkClick(quickLink)) {
            String url = quickLink.getLink().getUrl();
            if (url != null) {
                String packageName = quickLink.getPackageName();
                String fallbackUrl = quickLink.getFallbackUrl();
                navigation.navigate(url, packageName, fallbackUrl);
            }
        }
    }
}
