/*
 * Runs one of two operations chosen by category, and the constructor fields take different types
 * in each. Category 0 reads p1 as an offset, looks up two tags in a y1.d_2 text and hands each
 * first hit to a callback. Other categories read p1 as spell-fixed terms and build a full-text SQL
 * query from a QueryTable, with bm25 ranking and an optional penalty, category filter, score bound
 * and limit. The rows are then read through the FtsSearcher, trimmed, logged and returned.
 */
package app.compose

import app.links.Logs
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.database.sql.QueryTable
import com.qualeren.sdk.internal.framework.database.sql.SqlFormatters
import com.qualeren.sdk.internal.repository.search.FtsSearcher
import events.EventsSdkProvider
import app.datastore.r_2

class SearchQueryLambda(
    val categories: Any,
    val continuation: Any?,
    val payload: Any?,
    val limit: Any?,
    val record: Any?,
    val category: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (category) {
            // Resolves both tags at the given offset and passes each match on.
            0 -> {
                val offset = (p1 as Number).toInt()
                val text = categories as y1.d_2
                // Only the first element of each lookup is used, and its a field is what the
                // callback receives; an empty result skips that callback.
                val firstMatch = text.a(offset, offset, continuation as String).firstOrNull() as y1.c_2?
                if (firstMatch != null) {
                    (limit as (Any?) -> Any?).invoke(firstMatch.a)
                }
                // This lookup does not depend on the first, so neither, one or both callbacks may
                // run for one offset.
                val secondMatch = text.a(offset, offset, payload as String).firstOrNull() as y1.c_2?
                if (secondMatch != null) {
                    (record as (Any?) -> Any?).invoke(secondMatch.a)
                }
                Unit
            }

            // Builds and runs the full-text query for the spell-fixed terms.
            else -> {
                val spellFixedTerms = p1 as Collection<String>
                Logs.logger.log("SpellFix Searching: " + spellFixedTerms.joinToString())
                val searcher = categories as FtsSearcher
                val sqlQueryGenerator = searcher.sqlQueryGenerator
                val queryTable = continuation as QueryTable
                // A null set, limit or bound leaves out the category filter, the LIMIT clause or
                // the score condition respectively.
                val categorySet = payload as Set<*>?
                val maxResults = limit as Int?
                val maxScore = record as Double?
                val penaltyOffset = queryTable.penaltyOffset
                val penaltyWeight = queryTable.penaltyWeight
                // With only one of weight and offset set, neither the penalty column nor the
                // penalty term in ORDER BY is added.
                val hasPenalty = penaltyWeight != null && penaltyOffset != null
                val columnWeights = queryTable.columnWeights
                // The weight keys plus the extra columns form a set, so a name in both reaches
                // cm.t_2.T1 once. Each resulting name is prefixed with the table, so title becomes
                // items.title for a table named items.
                val columns = (cm.t_2.T1(columnWeights.keys + queryTable.extraColumns) as Iterable<String>)
                    .map { queryTable.tableName + "." + it }
                    .toMutableList()
                val tableName = queryTable.tableName
                val ftsTableName = queryTable.ftsTableName
                // bm25 takes the weights positionally in the map's iteration order. For example,
                // weights 10.0 and 1.0 give bm25(fts, 10.0, 1.0) AS score, and SQLite returns
                // smaller values for better matches.
                columns.add("bm25(" + ftsTableName + ", " + columnWeights.values.joinToString(", ") + ") AS score")
                if (hasPenalty) {
                    // For weight 2, offset 10 and mocha_rank 10, the penalty is (2 * 10) / (10 +
                    // 10) = 1.
                    columns.add(
                        "(" + penaltyWeight + " * " + tableName + ".mocha_rank) / (" + penaltyOffset + " + " +
                            tableName + ".mocha_rank) AS penalty",
                    )
                }
                val selection = columns.joinToString(", ")
                val matchColumns = queryTable.matchColumns
                // Each term becomes a quoted prefix match, with double quotes doubled for the
                // match syntax and single quotes doubled for the surrounding SQL literal, so a"b'c
                // becomes "a""b''c"*.
                val matchExpression =
                    if (matchColumns != null) {
                        // Pairs every match column with every quoted prefix term.
                        matchColumns
                            .flatMap { column ->
                                spellFixedTerms.map { term ->
                                    Pair(column, "\"" + term.replace("\"", "\"\"").replace("'", "''") + "\"*")
                                }
                            }.joinToString(" OR ", transform = SqlFormatters.columnTermFormatter)
                    } else {
                        spellFixedTerms.joinToString(
                            " OR ",
                            transform = r_2(sqlQueryGenerator, 25) as (String) -> CharSequence,
                        )
                    }
                val idColumn = queryTable.idColumn
                val categoryTableName = queryTable.categoryTableName
                // The LEFT JOIN keeps rows that have no category row. DISTINCT collapses the
                // copies produced when a row has several categories, since no category column is
                // selected.
                val builder = StringBuilder(
                    "SELECT DISTINCT " + selection + " FROM " + tableName + " JOIN " +
                        ftsTableName + " ON " + tableName + "." + idColumn + " = " + ftsTableName + "." + idColumn +
                        " LEFT JOIN " + categoryTableName + " ON " + tableName + "." + idColumn + " = " +
                        categoryTableName + "." + idColumn + " WHERE " + ftsTableName + " MATCH '" +
                        matchExpression + "'",
                )
                // Once filtered, rows without a category row drop out, because their NULL category
                // is never IN the list.
                if (categorySet != null) {
                    builder.append(
                        " AND " + categoryTableName + ".category IN " +
                            categorySet.joinToString(
                                prefix = "(",
                                postfix = ")",
                                transform = SqlFormatters.categoryFormatter,
                            ),
                    )
                }
                // Because smaller bm25 scores are better, this keeps only matches better than
                // maxScore, and the ascending ORDER BY puts the best first.
                if (maxScore != null) {
                    builder.append(" AND score < " + maxScore)
                }
                builder.append(" ORDER BY score")
                if (hasPenalty) {
                    builder.append(" + penalty")
                }
                if (maxResults != null) {
                    builder.append(" LIMIT " + maxResults)
                }
                val query = builder.toString()
                // Timing starts after the query text is built, so elapsed covers execution, row
                // reading and trimming.
                val startTime = System.currentTimeMillis()
                val logger = Logs.logger
                logger.log("Query: " + query)
                val results = ArrayList<Any?>()
                var limitedResults: List<Any?> = results
                try {
                    // use closes the cursor even if reading a row throws, and the column indices
                    // are looked up once and reused for every row.
                    searcher.proxy.database().o(query, null).use { cursor ->
                        logger.log("Query results: " + cursor.count)
                        if (cursor.moveToFirst()) {
                            val columnIndices = searcher.columnIndices(cursor)
                            do {
                                results.add(searcher.readRow(cursor, columnIndices))
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    EventsSdkProvider.eventsSdk().trackError(
                        MochaSdkException("Exception in FtsSearcher::queryData: " + e.message, e),
                    )
                }
                if (maxResults != null && results.size > maxResults) {
                    // subList returns a view backed by results, not a copy.
                    limitedResults = results.subList(0, maxResults)
                }
                val elapsed = System.currentTimeMillis() - startTime
                Logs.logger.log("Query took " + elapsed + "ms")
                for (result in limitedResults) {
                    val score = searcher.score(result)
                    Logs.logger.log(result.toString() + "/" + score)
                }
                limitedResults
            }
        }
}
