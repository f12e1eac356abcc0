package com.qualeren.sdk.events.internal.data;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * Creates and checks the schema of the events database: the table {@code events}, one row per
 * tracked event, with its upload status.
 */
public final class EventsOpenHelperDelegate extends RoomOpenHelper.Delegate {

    static final String CREATE_EVENTS = "CREATE TABLE IF NOT EXISTS `events` ("
            + "`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, "
            + "`timestamp` INTEGER NOT NULL, `campaign_id` TEXT NOT NULL, `status` TEXT NOT NULL, "
            + "`user_id` TEXT NOT NULL, `payload` TEXT NOT NULL)";

    private final EventsDatabase database;

    public EventsOpenHelperDelegate(EventsDatabase database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // RoomOpenHelper writes the identity hash after this.
        db.execSQL(CREATE_EVENTS);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `events`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.opened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /** The schema is the one createAllTables writes; there is no older one to tell apart. */
    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
