/*
 * Awaits the favorites, then loads each one's category in turn and concatenates all results in
 * order.
 */
package emoji.vibes

import kotlinx.coroutines.rx2.await

internal suspend fun EmojiRepository.loadAllSections(): List<Any> {
    val categories = fetchFavorites().await()
    return categories.fold(mutableListOf<Any>()) { acc, category ->
        acc.addAll(loadCategory(category.id).await()); acc
    }
}
