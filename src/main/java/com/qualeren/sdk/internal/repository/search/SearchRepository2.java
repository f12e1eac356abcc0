/*
 * Keeps a database holder and a Moshi instance passed in by the caller; the constructor throws if
 * either is null, so both fields are set once the object is built.
 */
package com.qualeren.sdk.internal.repository.search;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import com.squareup.moshi.Moshi;

public final class SearchRepository2 {

    public final DatabaseHolder proxy;
    public final Moshi moshi;

    public SearchRepository2(DatabaseHolder proxy, Moshi moshi) {
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.proxy = proxy;
        this.moshi = moshi;
    }
}
