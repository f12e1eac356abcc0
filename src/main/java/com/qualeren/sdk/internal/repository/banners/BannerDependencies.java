/*
 * Mutable holder pairing a DatabaseHolder with a Moshi instance; both fields stay null until
 * assigned.
 */
package com.qualeren.sdk.internal.repository.banners;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import com.squareup.moshi.Moshi;

public final class BannerDependencies {
    public DatabaseHolder database;
    public Moshi settings;
}
