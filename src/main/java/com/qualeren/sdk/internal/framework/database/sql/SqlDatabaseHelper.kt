package com.qualeren.sdk.internal.framework.database.sql

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/** mocha.db's open helper factory: the platform SQLite, opened through the framework's SQLiteOpenHelper. */
class SqlDatabaseHelper : SupportSQLiteOpenHelper.Factory by FrameworkSQLiteOpenHelperFactory()
