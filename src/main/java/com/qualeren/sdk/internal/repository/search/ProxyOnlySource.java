/*
 * Keeps a single database holder given at construction; a null holder makes the constructor throw.
 */
package com.qualeren.sdk.internal.repository.search;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

public final class ProxyOnlySource {

    public final DatabaseHolder proxy;

    public ProxyOnlySource(DatabaseHolder proxy) {
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        this.proxy = proxy;
    }
}
