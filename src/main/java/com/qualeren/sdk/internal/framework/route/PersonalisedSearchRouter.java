package com.qualeren.sdk.internal.framework.route;

import com.qualeren.sdk.internal.SingleEventLiveData;

/**
 * Carries the personalised-search events of the search widget: the switch turned on or off, and
 * the private-search info shown or closed. Each instance creates its own event streams.
 */
public final class PersonalisedSearchRouter {
    public final SingleEventLiveData analytics;
    public final SingleEventLiveData showInfoPressedTracker;
    public final SingleEventLiveData closeInfoPressedTracker;

    public PersonalisedSearchRouter() {
        analytics = new SingleEventLiveData();
        showInfoPressedTracker = new SingleEventLiveData();
        closeInfoPressedTracker = new SingleEventLiveData();
    }
}
