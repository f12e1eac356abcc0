/*
 * Holds two shared ServiceProvider instances, built with the codes 14 and 15.
 */
package com.qualeren.sdk.internal.framework.route;

import di.providers.ServiceProvider;

public abstract class RouteComparators {
    public static final ServiceProvider primaryComparator = new ServiceProvider(14);
    public static final ServiceProvider secondaryComparator = new ServiceProvider(15);
}
