package com.qualeren.sdk.internal.framework.database.sql

import androidx.room.RoomDatabase

/** The callback that DatabaseBuilder adds to mocha.db's Room builder. */
class SqlStatementProvider : RoomDatabase.Callback()
