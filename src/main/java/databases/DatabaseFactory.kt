/*
 * A Provider that reads seven other providers on each get and passes their values to a new
 * DatabaseBuilder. It caches nothing, so each call yields a new builder and pulls values afresh
 * from any provider that is not itself scoped.
 */
package databases

import android.content.Context
import com.qualeren.sdk.internal.framework.data.ClientPreferences
import com.qualeren.sdk.internal.framework.database.DatabaseBuilder
import com.qualeren.sdk.internal.framework.database.sql.SqlDatabaseHelper
import com.qualeren.sdk.internal.framework.database.sql.SqlStatementProvider
import com.qualeren.sdk.internal.framework.database.stemming.Stemmer
import javax.inject.Provider

/** Builds mocha.db's builder (kind 3) from the context, preferences, SQL helpers, stemmer and path. */
class DatabaseFactory(
    private val context: Any?,
    private val preferences: Any?,
    private val openHelper: Any?,
    private val statements: Any?,
    private val stemmer: Any?,
    private val path: Any?,
    private val onOpen: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Provider<DatabaseBuilder> {
    /**
     * Each argument is cast unchecked to Provider and then to the builder's parameter type, so a
     * wrongly wired provider fails with ClassCastException only when get runs; onOpen may yield
     * null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): DatabaseBuilder = DatabaseBuilder(
        (context as Provider<*>).get() as Context,
        (preferences as Provider<*>).get() as ClientPreferences,
        (openHelper as Provider<*>).get() as SqlDatabaseHelper,
        (statements as Provider<*>).get() as SqlStatementProvider,
        (stemmer as Provider<*>).get() as Stemmer,
        (path as Provider<*>).get() as String,
        (onOpen as Provider<*>).get() as ((Any?) -> Unit)?,
    )
}
