/*
 * Handles a product tap: it tracks the click, emits a ProductClickEvent on primaryEvents and,
 * while enabled, opens the product's link in a browser. When enabled is false or the link has no
 * URL, only the tracking and the event happen.
 */
package com.qualeren.sdk.internal.framework.route;

import com.qualeren.sdk.Product;
import com.qualeren.sdk.analytics.AnalyticEvent;
import com.qualeren.sdk.internal.SingleEventLiveData;
import com.qualeren.sdk.internal.framework.analytics.AnalyticsTracker;

public final class ProductClickRouter {
    public final Navigator navigation;
    public final AnalyticsTracker analytics;
    public final SingleEventLiveData primaryEvents;
    public final SingleEventLiveData secondaryEvents;
    public boolean enabled;

    public ProductClickRouter(Navigator navigation, AnalyticsTracker analytics) {
        this.navigation = navigation;
        this.analytics = analytics;
        primaryEvents = new SingleEventLiveData();
        secondaryEvents = new SingleEventLiveData();
        enabled = true;
    }

    public final void onProductClick(Product product, int index) {
        analytics.trackClick("product", product.getId());
        AnalyticEvent.ProductClickEvent event = new AnalyticEvent.ProductClickEvent(product, index);
        primaryEvents.emit(event);
        // enabled starts true and is a public field, so callers can turn off navigation while
        // keeping tracking and events.
        if (enabled) {
            String url = product.getLink().getUrl();
            if (url != null) {
                navigation.navigate(url, null, null);
            }
        }
    }
}
