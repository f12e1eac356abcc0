package com.qualeren.sdk.internal.framework.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import db.RoomSchema;

/** mocha.db's schema and DAOs, as Room's builder looks them up by this name. */
public final class Database_Impl extends Database {
    static final int VERSION = 19;

    static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `vibes` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `type` TEXT, "
                    + "`created_at` INTEGER NOT NULL, `name` TEXT, `thumbnail` TEXT, `mocha_rank` INTEGER NOT NULL, "
                    + "`featured` INTEGER, `creatives` TEXT, `keywords` TEXT)",
            "CREATE TABLE IF NOT EXISTS `vibes_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`category` TEXT NOT NULL, `rowid` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `analytics` (`uid` TEXT PRIMARY KEY NOT NULL, `type` TEXT, "
                    + "`click_count` INTEGER NOT NULL, `impression_count` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `quicklinks` (`uid` TEXT PRIMARY KEY NOT NULL, `title` TEXT, `url` TEXT, "
                    + "`keywords` TEXT, `score` REAL, `icon_url` TEXT, `category` TEXT)",
            "CREATE TABLE IF NOT EXISTS `suggestions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, "
                    + "`priority` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `suggestions_keywords` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`keyword` TEXT NOT NULL, `suggestion_id` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `filter_words` (`name` TEXT PRIMARY KEY NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `title` TEXT, "
                    + "`subtitle` TEXT, `description` TEXT, `category` TEXT, `url` TEXT, `image_url` TEXT, `priority` INTEGER NOT NULL, "
                    + "`brand` TEXT, `merchant` TEXT, `creative_image_url` TEXT, `creative_icon_url` TEXT, `tags` TEXT)",
            "CREATE TABLE IF NOT EXISTS `products_keywords` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, "
                    + "`keyword` TEXT NOT NULL, `product_id` INTEGER NOT NULL)",
    };

    static final String[] TABLES = {"vibes", "vibes_categories", "analytics", "quicklinks", "suggestions", "suggestions_keywords", "filter_words", "products", "products_keywords"};

    private volatile VibeDao vibeDao;
    private volatile EventDao eventDao;
    private volatile QuickLinkDao quickLinkDao;
    private volatile SuggestionDao suggestionDao;
    private volatile FilterWordDao filterWordDao;
    private volatile WorkQueryBuilder productDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return RoomSchema.openHelper(configuration, VERSION, "mocha.db." + VERSION, CREATE_TABLES, TABLES, db -> {
            mDatabase = db;
            internalInitInvalidationTracker(db);
        });
    }

    @Override
    public void clearAllTables() {
        RoomSchema.clearAllTables(this, TABLES);
    }

    @Override
    public VibeDao vibeDao() {
        if (vibeDao == null) {
            synchronized (this) {
                if (vibeDao == null) {
                    vibeDao = new VibeDao(this);
                }
            }
        }
        return vibeDao;
    }

    @Override
    public EventDao eventDao() {
        if (eventDao == null) {
            synchronized (this) {
                if (eventDao == null) {
                    eventDao = new EventDao(this);
                }
            }
        }
        return eventDao;
    }

    @Override
    public QuickLinkDao quickLinkDao() {
        if (quickLinkDao == null) {
            synchronized (this) {
                if (quickLinkDao == null) {
                    quickLinkDao = new QuickLinkDao(this);
                }
            }
        }
        return quickLinkDao;
    }

    @Override
    public SuggestionDao suggestionDao() {
        if (suggestionDao == null) {
            synchronized (this) {
                if (suggestionDao == null) {
                    suggestionDao = new SuggestionDao(this);
                }
            }
        }
        return suggestionDao;
    }

    @Override
    public FilterWordDao filterWordDao() {
        if (filterWordDao == null) {
            synchronized (this) {
                if (filterWordDao == null) {
                    filterWordDao = new FilterWordDao(this);
                }
            }
        }
        return filterWordDao;
    }

    @Override
    public WorkQueryBuilder productDao() {
        if (productDao == null) {
            synchronized (this) {
                if (productDao == null) {
                    productDao = new WorkQueryBuilder(this);
                }
            }
        }
        return productDao;
    }
}
