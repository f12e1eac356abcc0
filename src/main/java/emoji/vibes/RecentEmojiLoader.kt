/*
 * Builds the recent-emoji list from the recent_emojis table, newest last_used_time first. Labels
 * the font cannot draw are dropped. The rest are looked up in the SDK for drawable variants, and a
 * variant matching the saved skin tone replaces the stored label. The table is read with a
 * hand-built Room query and cursor instead of a DAO method.
 */
package emoji.vibes

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.emoji.domain.SkinTone
import kotlinx.coroutines.CoroutineScope
import dao.RecentEmoji

internal class RecentEmojiLoader(private val repository: EmojiRepository2) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): List<Emoji> {
        return loadRecents()
            .filter { repository.emoji.hasGlyph(it.label) }
            .map {
                // A label the SDK does not know leaves variants empty, so the stored label is used
                // unchanged.
                val emojiBundle = MochaSdk.Emoji().getEmoji(it.label)
                val variants = emojiBundle?.variants?.filterIsInstance<String>()?.filter(repository.emoji::hasGlyph).orEmpty()
                // The first variant matching the saved skin tone replaces the recent label
                val selectedVariant = variants.firstOrNull { variant ->
                    SkinTone.fromEmoji(variant)?.code == repository.skinTone()
                }
                Emoji(selectedVariant ?: it.label, variants)
            }
    }

    private fun loadRecents(): List<RecentEmoji> {
        // Zero bind arguments: the SQL has no placeholders.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM recent_emojis ORDER BY last_used_time DESC", 0)
        val database = repository.recentDao.db
        // Room asserts this blocking read is not running inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, query, false)
        return try {
            // Throws if the column is absent, and the finally block still frees the cursor and
            // query.
            val idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val labelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "label")
            val dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_used_time")
            // Capacity is set to the row count, since every row becomes one entry.
            ArrayList<RecentEmoji>(cursor.count).apply {
                while (cursor.moveToNext()) {
                    val id = cursor.getString(idColumn)
                    val label = cursor.getString(labelColumn)
                    val lastUsedTime = cursor.getLong(dateColumn)
                    add(RecentEmoji(id, label, lastUsedTime))
                }
            }
        } finally {
            cursor.close()
            // Hands the pooled query object back to Room after the cursor is closed.
            query.release()
        }
    }
}
