/*
 * Writes rows of the `keyboard_themes` table through the SyncedTableWriter base. That base turns
 * the column list given here into the table's delete statement and its abort-on-conflict and
 * replace-on-conflict insert statements. Only the binder is specific to this table: it maps each
 * Row field to the placeholder at the same position.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;

/**
 * The writer of `keyboard_themes`, the themes that KeyboardThemesLoader reads (each column by its
 * KeyboardTheme name; urls as JSON).
 */
public final class KeyboardThemeDao extends SyncedTableWriter<KeyboardThemeDao.Row> {
    /** One row of the table. */
    public static final class Row {
        public final String uid;
        public final String id;
        public final String name;
        public final String version;
        /**
         * Boxed so that a missing value binds as SQL NULL through bindInteger rather than as 0.
         */
        public final Long sortOrder;
        public final Long createdAt;
        public final String checksum;
        public final String urls;

        public Row(String uid, String id, String name, String version, Long sortOrder, Long createdAt, String checksum,
                String urls) {
            this.uid = uid;
            this.id = id;
            this.name = name;
            this.version = version;
            this.sortOrder = sortOrder;
            this.createdAt = createdAt;
            this.checksum = checksum;
            this.urls = urls;
        }
    }

    public KeyboardThemeDao(RoomDatabase database) {
        super(database, "keyboard_themes",
                new String[] {"uid", "id", "name", "version", "sort_order", "created_at", "checksum", "urls"},
                (statement, row) -> {
                    // Indices follow the column array above and are 1-based. uid is bound with
                    // bindString directly, unlike the other fields, which bind NULL when absent.
                    statement.bindString(1, row.uid);
                    bindText(statement, 2, row.id);
                    bindText(statement, 3, row.name);
                    bindText(statement, 4, row.version);
                    bindInteger(statement, 5, row.sortOrder);
                    bindInteger(statement, 6, row.createdAt);
                    bindText(statement, 7, row.checksum);
                    bindText(statement, 8, row.urls);
                });
    }
}
