/*
 * Reads go through read, which binds the arguments into a pooled RoomSQLiteQuery and maps the
 * cursor inside a Callable. Inserts, deletes and the bulk DELETE statements go through write,
 * which wraps the work in a transaction. The two entity adapters build the INSERT and DELETE-by-id
 * statements for ChatMessage. COLUMNS sets the column order that the insert binding and the cursor
 * mapping both depend on.
 */
package kl

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * [MessageDao] as Room would generate it: every call runs on the database's query executor
 * (inside a transaction for writes), and every value goes into the SQL as a bound parameter.
 */
class MessageDao_Impl(private val database: RoomDatabase) : MessageDao {

    private val insertionAdapter = object : EntityInsertionAdapter<ChatMessage>(database) {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next rowid: a message from
        // ChatMessage.create (id 0) gets a new id, while one with id 7 replaces row 7.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `messages` ($COLUMNS) VALUES (nullif(?, 0),?,?,?,?,?)"

        // Positions 1 to 6 follow COLUMNS; sender is stored as its enum name, which readMessages
        // turns back with valueOf.
        override fun bind(statement: SupportSQLiteStatement, message: ChatMessage) {
            statement.bindLong(1, message.id)
            statement.bindString(2, message.topicId)
            statement.bindLong(3, message.index.toLong())
            statement.bindLong(4, message.timestamp)
            statement.bindString(5, message.sender.name)
            statement.bindString(6, message.text)
        }
    }

    /**
     * Matches on the primary key only, so the passed message's other fields need not equal the
     * stored row.
     */
    private val deletionAdapter = object : EntityDeletionOrUpdateAdapter<ChatMessage>(database) {
        override fun createQuery(): String = "DELETE FROM `messages` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, message: ChatMessage) {
            statement.bindLong(1, message.id)
        }
    }

    override suspend fun getMessages(): List<ChatMessage> =
        readMessages("SELECT $COLUMNS FROM `messages` ORDER BY `id`")

    override suspend fun getMessages(topicId: String): List<ChatMessage> =
        readMessages("SELECT $COLUMNS FROM `messages` WHERE `topicId` = ? ORDER BY `id`", topicId)

    override suspend fun getFirstTopicId(): String? =
        read("SELECT `topicId` FROM `messages` ORDER BY `id` LIMIT 1") { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        }

    override suspend fun getLastMessage(): ChatMessage? =
        readMessages("SELECT $COLUMNS FROM `messages` ORDER BY `id` DESC LIMIT 1").firstOrNull()

    override suspend fun getLastUserMessage(): ChatMessage? =
        readMessages(
            "SELECT $COLUMNS FROM `messages` WHERE `sender` = ? ORDER BY `id` DESC LIMIT 1",
            MessageSender.USER.name,
        ).firstOrNull()

    override suspend fun getMostRecentRobotResponse(): ChatMessage? =
        readMessages(
            "SELECT $COLUMNS FROM `messages` WHERE `sender` = ? ORDER BY `id` DESC LIMIT 1",
            MessageSender.ROBOT.name,
        ).firstOrNull()

    override suspend fun countMessages(): Int = readCount("SELECT COUNT(*) FROM `messages`")

    /**
     * Binds "USER" at position 1 and the timestamp at position 2; with timestamp 1000, a message
     * stamped exactly 1000 is not counted.
     */
    override suspend fun countUserMessagesSince(timestamp: Long): Int =
        readCount(
            "SELECT COUNT(*) FROM `messages` WHERE `sender` = ? AND `timestamp` > ?",
            MessageSender.USER.name,
            timestamp,
        )

    override suspend fun insert(message: ChatMessage) {
        write { insertionAdapter.insert(message) }
    }

    override suspend fun replaceMessages(messages: List<ChatMessage>) {
        write { insertionAdapter.insert(messages) }
    }

    override suspend fun delete(message: ChatMessage) {
        write { deletionAdapter.handle(message) }
    }

    override suspend fun deleteMessages(topicId: String) {
        execute("DELETE FROM `messages` WHERE `topicId` = ?", topicId)
    }

    override suspend fun clearMessages() {
        execute("DELETE FROM `messages`")
    }

    /**
     * setTransactionSuccessful runs only after block returns, so an exception from block ends the
     * transaction without committing and reaches the caller.
     */
    private suspend fun write(block: () -> Unit) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                block()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * The statement is compiled inside the transaction and closed in finally, even when the update
     * throws.
     */
    private suspend fun execute(sql: String, vararg args: Any) {
        write {
            val statement = database.compileStatement(sql)
            try {
                bindAll(statement, args)
                statement.executeUpdateDelete()
            } finally {
                statement.close()
            }
        }
    }

    private suspend fun readCount(sql: String, vararg args: Any): Int =
        read(sql, *args) { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }

    private suspend fun readMessages(sql: String, vararg args: Any): List<ChatMessage> =
        read(sql, *args) { cursor ->
            val messages = ArrayList<ChatMessage>(cursor.count)
            // Indexes 0 to 5 rely on the SELECT listing COLUMNS in order; a sender name matching
            // no MessageSender constant makes valueOf throw IllegalArgumentException.
            while (cursor.moveToNext()) {
                messages.add(
                    ChatMessage(
                        cursor.getLong(0),
                        cursor.getString(1),
                        cursor.getInt(2),
                        cursor.getLong(3),
                        MessageSender.valueOf(cursor.getString(4)),
                        cursor.getString(5),
                    )
                )
            }
            messages
        }

    private suspend fun <T> read(sql: String, vararg args: Any, map: (Cursor) -> T): T {
        // The pooled query is sized to the argument count and bound before the Callable runs. It
        // is released only after the cursor closes, so it must not be used once map returns.
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        bindAll(query, args)
        return CoroutinesRoom.execute(database, false, Callable {
            val cursor = DBUtil.query(database, query, false, null)
            try {
                map(cursor)
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    /**
     * SQLite parameters are numbered from 1, hence i + 1. Long and Int are bound as integers;
     * anything else, such as an enum name, is bound as its toString text.
     */
    private fun bindAll(statement: androidx.sqlite.db.SupportSQLiteProgram, args: Array<out Any>) {
        args.forEachIndexed { i, arg ->
            when (arg) {
                is Long -> statement.bindLong(i + 1, arg)
                is Int -> statement.bindLong(i + 1, arg.toLong())
                else -> statement.bindString(i + 1, arg.toString())
            }
        }
    }

    companion object {
        /**
         * The insert statement, every full-row SELECT and the column indexes in readMessages all
         * depend on this order.
         */
        const val COLUMNS = "`id`,`topicId`,`index`,`timestamp`,`sender`,`text`"
    }
}
