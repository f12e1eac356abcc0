package com.qualeren.sdk.internal.framework.database

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/** A row of `suggestions`; an [id] of 0 lets the database assign one. */
class SuggestionEntity(@JvmField val id: Int, @JvmField val uid: String, @JvmField val priority: Int)

/** A keyword of the suggestion [suggestionId], table `suggestions_keywords`. */
class SuggestionKeywordEntity(@JvmField val keyword: String, @JvmField val suggestionId: Int)

/** The suggestions of mocha.db and their keywords, written by the suggestions sync. */
class SuggestionDao(@JvmField val roomDatabase: RoomDatabase) {

    @JvmField
    val insertAdapter: EntityInsertionAdapter<SuggestionEntity> = object : EntityInsertionAdapter<SuggestionEntity>(roomDatabase) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `suggestions` (`id`,`uid`,`priority`) VALUES (nullif(?, 0),?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SuggestionEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.uid)
            statement.bindLong(3, entity.priority.toLong())
        }
    }

    @JvmField
    val keywordInsertAdapter: EntityInsertionAdapter<SuggestionKeywordEntity> =
        object : EntityInsertionAdapter<SuggestionKeywordEntity>(roomDatabase) {
            override fun createQuery() =
                "INSERT OR REPLACE INTO `suggestions_keywords` (`id`,`keyword`,`suggestion_id`) VALUES (nullif(?, 0),?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: SuggestionKeywordEntity) {
                statement.bindLong(1, 0)
                statement.bindString(2, entity.keyword)
                statement.bindLong(3, entity.suggestionId.toLong())
            }
        }

    @JvmField
    val deleteAllStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(roomDatabase) {
        override fun createQuery() = "DELETE FROM suggestions"
    }
}

/** The words that search leaves out of a query, table `filter_words`. */
class FilterWordDao(@JvmField val database: RoomDatabase)
