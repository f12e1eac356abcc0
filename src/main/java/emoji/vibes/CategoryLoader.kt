package emoji.vibes

import kotlinx.coroutines.CoroutineScope

/** Loads the emojis of one category, see [searchEmoji]. */
internal class CategoryLoader(private val repository: EmojiRepository2, private val categoryId: String) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): List<Emoji> = repository.searchEmoji(categoryId)
}
