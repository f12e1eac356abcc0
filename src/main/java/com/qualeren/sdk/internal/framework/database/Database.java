/*
 * Declares the DAO and table-writer accessors of the SDK's Room database; Database_Impl returns
 * one lazily built instance from each.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;

/** The SDK database mocha.db (Room); Database_Impl holds its schema and DAOs. */
public abstract class Database extends RoomDatabase {
    public abstract VibeDao vibeDao();

    public abstract EventDao eventDao();

    public abstract QuickLinkDao quickLinkDao();

    public abstract SuggestionDao suggestionDao();

    public abstract FilterWordDao filterWordDao();

    /**
     * productDao's type is WorkQueryBuilder, which Database_Impl builds over this database.
     */
    public abstract WorkQueryBuilder productDao();

    public abstract ProductKeywordDao productKeywordDao();

    public abstract AdvertIdentifier getAdvertIdentifier();

    public abstract BrandBinding getBrandBinding();

    public abstract BannerDao getBannerDao();

    public abstract BrandKeywordDao getBrandKeywordDao();

    public abstract KeyboardThemeDao keyboardThemeDao();
}
