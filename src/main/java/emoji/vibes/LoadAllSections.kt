package emoji.vibes

import kotlinx.coroutines.rx2.await

internal suspend fun EmojiRepository2.loadAllSections(): List<Any> {
    val recents = fetchRecentEmojis().await()
    // Categories load one at a time, keeping the fetched order.
    return recents.fold(mutableListOf<Any>()) { acc, category ->
        acc += loadCategory(category.id).await(); acc
    }
}
