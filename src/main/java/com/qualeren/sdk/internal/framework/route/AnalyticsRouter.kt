package com.qualeren.sdk.internal.framework.route

/** The search widget's analytics router: the debouncer whose tertiary events carry the recent-search events. */
typealias AnalyticsRouter = RouteDebouncer
