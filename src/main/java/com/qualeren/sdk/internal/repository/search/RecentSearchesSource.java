/*
 * Stores a database holder and a link factory supplied by the caller; construction fails with an
 * exception if either argument is null, so both fields are always set.
 */
package com.qualeren.sdk.internal.repository.search;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.links.LinkFactory;

public final class RecentSearchesSource {

    public final DatabaseHolder proxy;
    public final LinkFactory linkFactory;

    public RecentSearchesSource(DatabaseHolder proxy, LinkFactory linkFactory) {
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        Intrinsics.checkNotNullParameter(linkFactory, "linkFactory");
        this.proxy = proxy;
        this.linkFactory = linkFactory;
    }
}
