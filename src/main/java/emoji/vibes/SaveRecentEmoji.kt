package emoji.vibes

import com.qualeren.sdk.MochaSdk
import dao.RecentEmoji
import kotlinx.coroutines.withContext

// The DAO blocks, so the save runs on the repository's dispatcher, as its reads do (the emoji panel
// calls it on the main thread).
suspend fun EmojiRepository2.saveRecentEmoji(emoji: String) = withContext(dispatcher) {
    // Falls back to the raw emoji when the SDK has no match.
    val entry = MochaSdk.Emoji().getEmoji(emoji)?.emoji ?: emoji
    recentDao.insert(RecentEmoji(entry, emoji, System.currentTimeMillis()))
    // Trims only once the count passes 100, after the new entry is stored.
    if (recentDao.count() > 100) recentDao.deleteOld()
}
