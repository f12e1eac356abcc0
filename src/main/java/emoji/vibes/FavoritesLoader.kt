package emoji.vibes

import kotlinx.coroutines.CoroutineScope

/** Loads the category sections, see [loadCategorySections]. */
internal class FavoritesLoader(private val repository: EmojiRepository2) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): List<Category> = repository.loadCategorySections()
}
