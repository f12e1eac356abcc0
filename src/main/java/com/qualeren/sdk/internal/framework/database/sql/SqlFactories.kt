package com.qualeren.sdk.internal.framework.database.sql

import javax.inject.Provider

/** The providers of mocha.db's open helper and of its SQL statements. */
object SqlFactories {
    @JvmField
    val openHelperFactory: Provider<SqlDatabaseHelper> = Provider { SqlDatabaseHelper() }

    @JvmField
    val callbackFactory: Provider<SqlStatementProvider> = Provider { SqlStatementProvider() }
}
