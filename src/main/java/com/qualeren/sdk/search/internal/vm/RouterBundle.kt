package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.internal.framework.route.BrandClickRouter
import com.qualeren.sdk.internal.framework.route.PersonalisedSearchRouter
import com.qualeren.sdk.internal.framework.route.ProductClickRouter
import com.qualeren.sdk.internal.framework.route.QuickLinkClickRouter
import com.qualeren.sdk.internal.framework.route.RouteDebouncer
import com.qualeren.sdk.internal.framework.route.RouteSettings
import com.qualeren.sdk.internal.framework.route.RouteState

/**
 * The routers of the search widget, filled by the SearchDependencies constructor. The jobs name
 * them by their role: the route state carries suggestion clicks, the route settings recent-search
 * clicks.
 */
class RouterBundle {
    lateinit var brandClickRouter: BrandClickRouter
    lateinit var productClickRouter: ProductClickRouter
    lateinit var quickLinkClickRouter: QuickLinkClickRouter
    lateinit var routeState: RouteState
    lateinit var analyticsRouter: RouteDebouncer
    lateinit var routeSettings: RouteSettings
    lateinit var personalisedSearchRouter: PersonalisedSearchRouter

    val brandRouter: BrandClickRouter get() = brandClickRouter
    val productRouter: ProductClickRouter get() = productClickRouter
    val quickLinkRouter: QuickLinkClickRouter get() = quickLinkClickRouter
    val suggestionRouter: RouteState get() = routeState
    val recentSearchRouter: RouteSettings get() = routeSettings
}
