/*
 * Defines mocha.db at schema version 20: CREATE_TABLES holds its schema as SQL and TABLES names
 * its ordinary tables, and createOpenHelper hands both to RoomSchema.openHelper. Once that helper
 * opens the database, the callback keeps it in mDatabase and starts the invalidation tracker,
 * which watches only the names in TABLES. Each DAO or table writer is built on its first request
 * with this database as its argument. The same instance is returned on every later call.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import db.RoomSchema;

/** mocha.db's schema and DAOs, as Room's builder looks them up by this name. */
public final class Database_Impl extends Database {
    /**
     * Passed to RoomSchema.openHelper and also appended to the name string beside it, so
     * "mocha.db." + 20 gives "mocha.db.20".
     */
    static final int VERSION = 20;

    /**
     * Every statement has IF NOT EXISTS, so running the list over a file that already holds a
     * table leaves that table and its columns unchanged. products_index comes before the triggers,
     * the view and the fts4aux table that name it. The triggers give each index row the docid of
     * its products id, so deleting a product finds its index row by that id. In products_vocab,
     * the col = '*' rows of fts4aux total a term over all columns: a term once in one product's
     * title and once in another's brand gives cnt 2. The unique uid index still allows several
     * NULL uids in products_keywords.
     */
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
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_products_keywords_uid` ON `products_keywords` (`uid`)",
            // The full-text index of the products, kept by the triggers on products; its terms with
            // their counts (products_vocab) fill the spelling table products_spellfix after each
            // products sync. This SQLite has FTS4 but not FTS5, whose 'delete-all' command the sync
            // sends to products_fts: products_fts is the view of the FTS4 index that takes it.
            "CREATE VIRTUAL TABLE IF NOT EXISTS `products_index` USING fts4(title, subtitle, description, category, brand, merchant)",
            "CREATE TRIGGER IF NOT EXISTS `products_index_after_insert` AFTER INSERT ON `products` BEGIN "
                    + "INSERT INTO `products_index` (`docid`, `title`, `subtitle`, `description`, `category`, `brand`, `merchant`) "
                    + "VALUES (new.`id`, new.`title`, new.`subtitle`, new.`description`, new.`category`, new.`brand`, new.`merchant`); END",
            "CREATE TRIGGER IF NOT EXISTS `products_index_before_delete` BEFORE DELETE ON `products` BEGIN "
                    + "DELETE FROM `products_index` WHERE `docid` = old.`id`; END",
            "CREATE VIEW IF NOT EXISTS `products_fts` AS SELECT `docid` AS `rowid`, `title`, `subtitle`, `description`, `category`, "
                    + "`brand`, `merchant`, NULL AS `products_fts` FROM `products_index`",
            "CREATE TRIGGER IF NOT EXISTS `products_fts_command` INSTEAD OF INSERT ON `products_fts` "
                    + "WHEN new.`products_fts` = 'delete-all' BEGIN DELETE FROM `products_index`; END",
            "CREATE VIRTUAL TABLE IF NOT EXISTS `products_terms` USING fts4aux(`products_index`)",
            "CREATE VIEW IF NOT EXISTS `products_vocab` AS SELECT `term`, `occurrences` AS `cnt` FROM `products_terms` WHERE `col` = '*'",
            "CREATE TABLE IF NOT EXISTS `products_spellfix` (`word` TEXT NOT NULL, `rank` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `products_spellfix_vocab` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`word` TEXT NOT NULL, `rank` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `adverts` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, "
                    + "`external_id` TEXT, `title` TEXT, `description` TEXT, `price` TEXT, `validFrom` TEXT, `validTo` TEXT, "
                    + "`rootDomain` TEXT, `image` TEXT, `image_width` INTEGER, `image_height` INTEGER, `link` TEXT)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_adverts_uid` ON `adverts` (`uid`)",
            "CREATE TABLE IF NOT EXISTS `triggers` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, "
                    + "`advert_id` TEXT, `start_time` TEXT, `end_time` TEXT, `rate_limit_minutes` INTEGER NOT NULL, "
                    + "`last_displayed` TEXT, `conditions` TEXT)",
            "CREATE TABLE IF NOT EXISTS `banners` (`uid` TEXT PRIMARY KEY NOT NULL, `data` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `brands_keywords` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`uid` TEXT NOT NULL, `name` TEXT, `url` TEXT, `image_url` TEXT, `keywords` TEXT, `priority` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_brands_keywords_uid` ON `brands_keywords` (`uid`)",
            "CREATE TABLE IF NOT EXISTS `keyboard_themes` (`uid` TEXT PRIMARY KEY NOT NULL, `id` TEXT, `name` TEXT, "
                    + "`version` TEXT, `sort_order` INTEGER, `created_at` INTEGER, `checksum` TEXT, `urls` TEXT)",
    };

    /**
     * The ordinary tables of CREATE_TABLES, used for invalidation tracking, clearAllTables and the
     * open helper. The FTS tables products_index and products_terms and the views products_fts and
     * products_vocab are not among them, so a new ordinary table belongs in both arrays.
     */
    static final String[] TABLES = {"vibes", "vibes_categories", "analytics", "quicklinks", "suggestions", "suggestions_keywords", "filter_words", "products", "products_keywords",
            "products_spellfix", "products_spellfix_vocab", "adverts", "triggers", "banners", "brands_keywords", "keyboard_themes"};

    /**
     * One cached instance per accessor, null until first requested. volatile lets the unlocked
     * first check in the double-checked accessors below see an instance only after its constructor
     * has finished.
     */
    private volatile VibeDao vibeDao;
    private volatile EventDao eventDao;
    private volatile QuickLinkDao quickLinkDao;
    private volatile SuggestionDao suggestionDao;
    private volatile FilterWordDao filterWordDao;
    private volatile WorkQueryBuilder productDao;
    private volatile ProductKeywordDao productKeywordDao;
    private volatile AdvertIdentifier advertIdentifier;
    private volatile BrandBinding brandBinding;
    private volatile BannerDao bannerDao;
    private volatile BrandKeywordDao brandKeywordDao;
    private volatile KeyboardThemeDao keyboardThemeDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Room's tracker takes maps of shadow tables and of views. Both are empty here, so only
        // the names in TABLES can be observed.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Given the opened database, the callback stores it in mDatabase and starts the tracker
        // from createInvalidationTracker on that database.
        return RoomSchema.openHelper(configuration, VERSION, "mocha.db." + VERSION, CREATE_TABLES, TABLES, db -> {
            mDatabase = db;
            internalInitInvalidationTracker(db);
        });
    }

    @Override
    public void clearAllTables() {
        // Hands TABLES to RoomSchema.clearAllTables, so only the listed ordinary tables are named
        // to it.
        RoomSchema.clearAllTables(this, TABLES);
    }

    @Override
    public VibeDao vibeDao() {
        // Double-checked creation: the first check skips the lock once the DAO exists. The second,
        // under the lock on this database, stops two threads that both saw null from building two
        // VibeDaos. The next five accessors follow the same pattern.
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

    @Override
    public synchronized ProductKeywordDao productKeywordDao() {
        if (productKeywordDao == null) {
            productKeywordDao = new ProductKeywordDao(this);
        }
        return productKeywordDao;
    }

    @Override
    public synchronized AdvertIdentifier getAdvertIdentifier() {
        if (advertIdentifier == null) {
            advertIdentifier = new AdvertIdentifier(this);
        }
        return advertIdentifier;
    }

    @Override
    public synchronized BrandBinding getBrandBinding() {
        if (brandBinding == null) {
            brandBinding = new BrandBinding(this);
        }
        return brandBinding;
    }

    /**
     * BannerDao keeps this database to compile its DELETE statements; one instance serves every
     * caller of this Database_Impl.
     */
    @Override
    public synchronized BannerDao getBannerDao() {
        if (bannerDao == null) {
            bannerDao = new BannerDao(this);
        }
        return bannerDao;
    }

    @Override
    public synchronized BrandKeywordDao getBrandKeywordDao() {
        if (brandKeywordDao == null) {
            brandKeywordDao = new BrandKeywordDao(this);
        }
        return brandKeywordDao;
    }

    /**
     * Like the rest, keyboardThemeDao is built at most once per Database_Impl, since the null
     * check and the assignment both happen while holding the lock.
     */
    @Override
    public synchronized KeyboardThemeDao keyboardThemeDao() {
        if (keyboardThemeDao == null) {
            keyboardThemeDao = new KeyboardThemeDao(this);
        }
        return keyboardThemeDao;
    }
}
