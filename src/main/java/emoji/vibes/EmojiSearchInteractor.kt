package emoji.vibes

import app.analytics2.AnalyticsTarget
import app.ime.bridge.CatalogSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class EmojiSearchInteractor(val mainDispatcher: CoroutineDispatcher, val editor: CatalogSource, val repo: EmojiRepository, val keyboardAnalytics: AnalyticsTarget) {
    /**
     * Any exception becomes a failed Result rather than being thrown to the caller.
     */
    suspend fun search(request: RecentsRequest): Result<Any> = withContext(mainDispatcher) {
        runCatching {
            val query: String = request.recentEntries
            // Empty or whitespace-only queries give 1 if recents exist, else 5. Otherwise keyword,
            // prefix and contains lookups run in that order. The first non-empty one returns [2, 3
            // or 4, matches]; none gives [0].
            when (query.trim().length) {
                0 -> if (repo.getRecentEmojis().isNotEmpty()) arrayOf(1) else arrayOf(5)
                else -> repo.findEmojisByKeywords(query).takeIf { it.isNotEmpty() }?.let { arrayOf(2, it) } ?: repo.findEmojisByPrefix(query).takeIf { it.isNotEmpty() }?.let { arrayOf(3, it) } ?: repo.findEmojisByContains(query).takeIf { it.isNotEmpty() }?.let { arrayOf(4, it) } ?: arrayOf(0)
            }
        }
    }
}
