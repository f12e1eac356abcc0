/*
 * Binds entities into Room insert statements for two tables chosen by kind. Kind 0 writes a
 * VibeEntity into vibes, and any other kind writes a VibeCategoryEntity into vibes_categories.
 * Room takes the SQL from createQuery and calls bind for each item. bind's 1-based indexes follow
 * the column order in that SQL, so changing one means changing the other. Both statements use
 * INSERT OR REPLACE, so a row that clashes on a key or unique constraint replaces the stored one.
 */
package com.qualeren.sdk.internal.framework.database;

public final class VibeEntityInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public final int kind;

    public VibeEntityInsertionAdapter(androidx.room.RoomDatabase database, int i) {

        super(database);
        this.kind = i;

    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) turns a rowid of 0 into NULL, so SQLite assigns a new rowid. A
                // nonzero rowid such as 42 is used as given and, with OR REPLACE, overwrites row
                // 42.
                return "INSERT OR REPLACE INTO `vibes` (`rowid`,`uid`,`type`,`created_at`,`name`,`thumbnail`,`mocha_rank`,`featured`,`creatives`,`keywords`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `vibes_categories` (`id`,`category`,`rowid`) VALUES (nullif(?, 0),?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        switch (this.kind) {
            case 0:
                VibeEntity vibe = (VibeEntity) item;
                // A VibeEntity whose rowid is 0 is inserted as new because of the nullif in the
                // SQL.
                statement.bindLong(1, (long) vibe.rowid);
                if (vibe.uid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, vibe.uid);
                }

                if (vibe.type == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, vibe.type);
                }

                statement.bindLong(4, vibe.createdAt);
                if (vibe.name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, vibe.name);
                }

                if (vibe.thumbnail == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, vibe.thumbnail);
                }

                statement.bindLong(7, vibe.mochaRank);
                // featured is stored as 1, 0 or NULL. QueryCallable reads any nonzero value back
                // as true and NULL as null.
                Boolean featured = vibe.featured;
                Integer featuredValue;
                if (featured == null) {
                    featuredValue = null;
                } else {
                    featuredValue = featured ? 1 : 0;
                }

                if (featuredValue == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, ((long) featuredValue.intValue()));
                }

                if (vibe.creatives == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, vibe.creatives);
                }

                if (vibe.keywords == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, vibe.keywords);
                }

                // Without this break, a VibeEntity would fall into the default branch and fail its
                // cast to VibeCategoryEntity.
                break;
            default:
                // Other kinds land here and cast to VibeCategoryEntity, so each kind must be
                // paired with its own entity type.
                VibeCategoryEntity category = (VibeCategoryEntity) item;
                // id is always 0 from VibeCategoryEntity's constructor, so each insert here gets a
                // newly assigned id.
                statement.bindLong(1, ((long) category.id));
                if (category.category == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, category.category);
                }

                statement.bindLong(3, ((long) category.rowid));
        }
    }
}
