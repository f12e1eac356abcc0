/*
 * Opens the emoji database file and hands the handle to the repository that the loaders query.
 */
package com.qualeren.sdk.emoji.data

import android.database.sqlite.SQLiteDatabase
import app.links.AppLog
import java.io.File

internal class DatabaseOpener(
    private val repository: EmojiDatabaseRepository,
    private val databaseFile: File
) {
    /** The dispatcher the database is opened on. */
    val dispatcher get() = repository.ioDispatcher

    suspend fun open() {
        // Failures are logged, not thrown. The result, or null on failure, then overwrites the
        // repository's database, so after a failed open the loaders return empty lists.
        runCatching {
            SQLiteDatabase.openDatabase(
                databaseFile.path,
                null,
                SQLiteDatabase.NO_LOCALIZED_COLLATORS
            )
        }.onFailure { throwable ->
            AppLog.logger.error("failed to open emoji database", throwable)
        }.onSuccess {
            AppLog.fatal("emoji database opened")
        }.getOrNull()
            .let { database ->
                repository.database = database
            }
    }
}
