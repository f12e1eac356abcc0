package emoji.vibes

import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The emoji panel's data: the category sections and their emojis, the recents (Room table
 * recent_emojis) and the saved skin tone.
 */
interface EmojiRepository {
    /** Where the loaders run. */
    val dispatcher: CoroutineDispatcher

    /** Recent emojis, most recently used first, each shown in the saved skin tone. */
    fun fetchRecentEmojis(): Single<List<Emoji>>

    /** The category sections, in the SDK's order. */
    fun fetchFavorites(): Single<List<Category>>

    /** Whether any emoji was used yet, so that the recents section is shown. */
    fun hasRecents(): Single<Boolean>

    /** The emojis of one category (by its id), each shown in the saved skin tone. */
    fun loadCategory(categoryId: String): Single<List<Emoji>>

    suspend fun findEmoji(query: String): Emoji?

    /** The saved skin tone code, or null when none was chosen. */
    suspend fun skinTone(): Int?

    suspend fun saveSkinTone(skinTone: Int?)

    /** The saved skin tone code, as the emoji search matches variants to it. */
    suspend fun getSkinTone(): Int? = skinTone()
}
