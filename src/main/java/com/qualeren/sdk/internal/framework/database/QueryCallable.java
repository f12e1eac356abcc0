/*
 * Runs one Room query against dao.database and turns the cursor into the result that kind selects:
 * a list of VibeEntity rows, a map from category to one RowidRange, a map from category to its
 * VibeEntity list, or a single RowidRange. call() dispatches on kind to queryVibeList,
 * queryVibeMap or an inline first-row read. Every path opens the cursor with DBUtil.query, maps
 * the rows inside try, and in finally closes the cursor and releases the shared statement. Text
 * columns turn SQL NULL into null, and featured is read as an integer and turned into a nullable
 * Boolean.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable<Object> {
    /**
     * kind selects the mapping in call(): 0 and 2 go to queryVibeMap, 1 reads one range inline,
     * and 3 or any other value goes to queryVibeList.
     */
    public final int kind;
    public final VibeDao dao;
    /**
     * The statement is released in every finally block, which returns it to Room's pool, so an
     * instance serves one call() only.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    public QueryCallable(VibeDao dao, androidx.room.RoomSQLiteQuery statement, int kind) {

        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Both branches run the same mapping. They read the ten vibes columns by name into VibeEntity
     * objects, in cursor order.
     */
    public final ArrayList queryVibeList() {
        final androidx.room.RoomSQLiteQuery statement = this.statement;
        switch (kind) {
            case 3: {
                // maybeCopy is false and there is no cancellation signal, so rows are read
                // straight from the database cursor.
                Cursor query = androidx.room.util.DBUtil.query(this.dao.database, statement, false, null);
                ArrayList indices;

                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks
                    // any of these names, before any row is read. The finally block still closes
                    // the cursor and releases the statement.
                    int rowidColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "rowid");
                    int uidColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "uid");
                    int typeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "type");
                    int createdAtColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "created_at");
                    int nameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name");
                    int thumbnailColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "thumbnail");
                    int mochaRankColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "mocha_rank");
                    int featuredColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "featured");
                    int creativesColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "creatives");
                    int keywordsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "keywords");
                    // Presizing with getCount avoids regrowth. An empty result gives an empty
                    // list, never null.
                    indices = new ArrayList(query.getCount());

                    while(query.moveToNext()) {
                        int rowid = query.getInt(rowidColumn);
                        String uid = query.isNull(uidColumn) ? null : query.getString(uidColumn);
                        String type = query.isNull(typeColumn) ? null : query.getString(typeColumn);
                        // rowid, created_at and mocha_rank use primitive getters with no null
                        // check, unlike the text columns, where NULL becomes null.
                        long createdAt = query.getLong(createdAtColumn);
                        String name = query.isNull(nameColumn) ? null : query.getString(nameColumn);
                        String thumbnail = query.isNull(thumbnailColumn) ? null : query.getString(thumbnailColumn);
                        int mochaRank = query.getInt(mochaRankColumn);
                        Integer featuredValue = query.isNull(featuredColumn) ? null : query.getInt(featuredColumn);
                        // featured keeps three states: NULL stays null, 0 gives false, and any
                        // other integer, such as 2, gives true.
                        Boolean featured = featuredValue == null ? null : featuredValue != 0;
                        String creatives = query.isNull(creativesColumn) ? null : query.getString(creativesColumn);
                        String keywords = query.isNull(keywordsColumn) ? null : query.getString(keywordsColumn);
                        indices.add(new VibeEntity(rowid, uid, type, createdAt, name, thumbnail, mochaRank, featured, creatives, keywords));
                    }
                } finally {
                    // The cursor is closed first and then the statement is released, even when
                    // mapping throws.
                    query.close();
                    statement.release();
                }

                return indices;
            }
            default: {
                Cursor query = androidx.room.util.DBUtil.query(this.dao.database, statement, false, null);
                ArrayList indices;

                try {
                    int rowidColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "rowid");
                    int uidColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "uid");
                    int typeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "type");
                    int createdAtColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "created_at");
                    int nameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name");
                    int thumbnailColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "thumbnail");
                    int mochaRankColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "mocha_rank");
                    int featuredColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "featured");
                    int creativesColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "creatives");
                    int keywordsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "keywords");
                    indices = new ArrayList(query.getCount());

                    // This loop matches the kind 3 branch row for row.
                    while (query.moveToNext()) {
                        int rowid = query.getInt(rowidColumn);
                        String uid = query.isNull(uidColumn) ? null : query.getString(uidColumn);
                        String type = query.isNull(typeColumn) ? null : query.getString(typeColumn);
                        long createdAt = query.getLong(createdAtColumn);
                        String name = query.isNull(nameColumn) ? null : query.getString(nameColumn);
                        String thumbnail = query.isNull(thumbnailColumn) ? null : query.getString(thumbnailColumn);
                        int mochaRank = query.getInt(mochaRankColumn);
                        Integer featuredValue = query.isNull(featuredColumn) ? null : query.getInt(featuredColumn);
                        Boolean featured = featuredValue == null ? null : featuredValue != 0;
                        String creatives = query.isNull(creativesColumn) ? null : query.getString(creativesColumn);
                        String keywords = query.isNull(keywordsColumn) ? null : query.getString(keywordsColumn);
                        indices.add(new VibeEntity(rowid, uid, type, createdAt, name, thumbnail, mochaRank, featured, creatives, keywords));
                    }
                } finally {
                    query.close();
                    statement.release();
                }

                return indices;
            }
        }

    }

    /**
     * Kind 0 maps each category to one RowidRange. Any other kind (call() sends 2 here) maps each
     * category to its VibeEntity list. LinkedHashMap keeps keys in the order categories first
     * appear in the cursor.
     */
    public final LinkedHashMap queryVibeMap() {
        final androidx.room.RoomSQLiteQuery statement = this.statement;
        switch (this.kind) {
            case 0: {
                Cursor query = androidx.room.util.DBUtil.query(this.dao.database, statement, false, null);
                LinkedHashMap ranges;

                try {
                    // category is looked up by name, but the range bounds are read from positions
                    // 1 and 2, so the query must return them there.
                    int categoryColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "category");
                    ranges = new LinkedHashMap();

                    while (query.moveToNext()) {
                        String category = query.isNull(categoryColumn) ? null : query.getString(categoryColumn);
                        // The category maps to null only when both bounds are NULL, and this put
                        // overwrites an earlier range. Trace: rows (a,1,5) then (a,NULL,NULL) end
                        // with a→null. Rows (a,NULL,NULL) then (a,1,5) also end with a→null,
                        // because containsKey is true for a null value.
                        if (query.isNull(1) && query.isNull(2)) {
                            ranges.put(category, null);
                            continue;
                        }
                        long start = query.getLong(1);
                        long end = query.getLong(2);
                        RowidRange rowidRange = new RowidRange(start, end);
                        // The first non-null range per category wins. For example, (b,1,5)
                        // followed by (b,6,9) keeps RowidRange(1,5).
                        if (!ranges.containsKey(category)) {
                            ranges.put(category, rowidRange);
                        }
                    }
                } finally {
                    query.close();
                    statement.release();
                }

                return ranges;
            }
            default: {
                Cursor query = androidx.room.util.DBUtil.query(this.dao.database, statement, false, null);
                LinkedHashMap vibesByCategory;

                try {
                    // resolveColumnGroups receives the cursor's column names and two name groups.
                    // The code reads indexes[0][0] as the category position and indexes[1][0] to
                    // indexes[1][9] as the ten vibe column positions, in the listed order.
                    int[][] indexes = ColumnGroupsKt.resolveColumnGroups(query.getColumnNames(), new String[][]{new String[]{"category"}, new String[]{"rowid", "uid", "type", "created_at", "name", "thumbnail", "mocha_rank", "featured", "creatives", "keywords"}});
                    vibesByCategory = new LinkedHashMap();

                    while(query.moveToNext()) {
                        String category = query.isNull(indexes[0][0]) ? null : query.getString(indexes[0][0]);
                        List vibes;
                        // The category's list is created before the all-NULL check. A row with no
                        // vibe data therefore still records its category, which maps to an empty
                        // list unless another row adds vibes.
                        if (vibesByCategory.containsKey(category)) {
                            vibes = (List) vibesByCategory.get(category);
                        } else {
                            vibes = new ArrayList();
                            vibesByCategory.put(category, vibes);
                        }

                        // A row is skipped only when all ten vibe columns are NULL. A row with any
                        // non-NULL vibe column is mapped, and its rowid, created_at and mocha_rank
                        // are read as primitives.
                        if (query.isNull(indexes[1][0]) && query.isNull(indexes[1][1]) && query.isNull(indexes[1][2])
                                && query.isNull(indexes[1][3]) && query.isNull(indexes[1][4]) && query.isNull(indexes[1][5])
                                && query.isNull(indexes[1][6]) && query.isNull(indexes[1][7]) && query.isNull(indexes[1][8])
                                && query.isNull(indexes[1][9])) {
                            continue;
                        }

                        int rowid = query.getInt(indexes[1][0]);
                        String uid = query.isNull(indexes[1][1]) ? null : query.getString(indexes[1][1]);
                        String type = query.isNull(indexes[1][2]) ? null : query.getString(indexes[1][2]);
                        long createdAt = query.getLong(indexes[1][3]);
                        String name = query.isNull(indexes[1][4]) ? null : query.getString(indexes[1][4]);
                        String thumbnail = query.isNull(indexes[1][5]) ? null : query.getString(indexes[1][5]);
                        int mochaRank = query.getInt(indexes[1][6]);
                        Integer featuredValue = query.isNull(indexes[1][7]) ? null : query.getInt(indexes[1][7]);
                        Boolean featured = featuredValue == null ? null : featuredValue != 0;
                        String creatives = query.isNull(indexes[1][8]) ? null : query.getString(indexes[1][8]);
                        String keywords = query.isNull(indexes[1][9]) ? null : query.getString(indexes[1][9]);
                        vibes.add(new VibeEntity(rowid, uid, type, createdAt, name, thumbnail, mochaRank, featured, creatives, keywords));
                    }
                } finally {
                    query.close();
                    statement.release();
                }

                return vibesByCategory;
            }
        }
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                return this.queryVibeMap();
            case 1: {
                androidx.room.RoomDatabase database = this.dao.database;
                androidx.room.RoomSQLiteQuery statement = this.statement;
                Cursor query = androidx.room.util.DBUtil.query(database, statement, false, null);
                RowidRange rowidRange;

                try {
                    // Kind 1 looks only at the first row and reads both bounds from positions 1
                    // and 2. An empty result returns null rather than a range.
                    if (query.moveToFirst()) {
                        long start = query.getLong(1);
                        long end = query.getLong(2);
                        rowidRange = new RowidRange(start, end);
                    } else {
                        rowidRange = null;
                    }
                } finally {
                    query.close();
                    statement.release();
                }

                return rowidRange;
            }
            case 2:
                return queryVibeMap();
            case 3:
                return queryVibeList();
            default:
                return queryVibeList();
        }
    }
}
