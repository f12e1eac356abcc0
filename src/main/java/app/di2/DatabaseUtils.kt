/*
 * Empties a Room full-text table with the FTS 'delete-all' command.
 */
@file:JvmName("CommonUtilsKt")
@file:JvmMultifileClass

package app.di2

import androidx.room.RoomDatabase

fun RoomDatabase.clearFtsTable(tableName: String) {
    openHelper.writableDatabase.execSQL("INSERT INTO $tableName($tableName) VALUES('delete-all');")
}
