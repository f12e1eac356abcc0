package com.qualeren.sdk.internal.framework.database

import android.content.Context
import androidx.room.Room
import com.qualeren.sdk.internal.framework.data.ClientPreferences
import com.qualeren.sdk.internal.framework.database.sql.SqlDatabaseHelper
import com.qualeren.sdk.internal.framework.database.sql.SqlStatementProvider
import com.qualeren.sdk.internal.framework.database.stemming.Stemmer

/**
 * Builds the SDK database mocha.db at [path] with the given open helper and callback; [onOpen], when
 * set, receives the database once it is built.
 */
class DatabaseBuilder(
    @JvmField val context: Context,
    @JvmField val preferences: ClientPreferences,
    @JvmField val openHelper: SqlDatabaseHelper,
    @JvmField val statements: SqlStatementProvider,
    @JvmField val stemmer: Stemmer,
    @JvmField val path: String,
    @JvmField val onOpen: ((Any?) -> Unit)?,
) {
    fun build(): Database {
        // The migration steps 4..18 have no bodies in this tree: an older schema is rebuilt and
        // filled again by the next sync.
        val database = Room.databaseBuilder(context, Database::class.java, path)
            .openHelperFactory(openHelper)
            .addCallback(statements)
            .fallbackToDestructiveMigration()
            .build()
        onOpen?.invoke(database)
        return database
    }
}
