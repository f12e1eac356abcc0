package emoji.vibes

import app.analytics2.AnalyticsTarget
import app.ime.bridge.CatalogSource
import app.ime.bridge.InputHandler
import app.keyboard.session.KeyboardSessionAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class EmojiSearchInteractor(val mainDispatcher: CoroutineDispatcher, val editor: CatalogSource, val repo: EmojiRepository, val keyboardAnalytics: AnalyticsTarget) {
    /**
     * Commits the emoji into the text field on the main dispatcher and counts it; any exception
     * becomes a failed Result rather than being thrown to the caller.
     */
    suspend fun search(request: RecentsRequest): Result<Unit> = withContext(mainDispatcher) {
        runCatching {
            (keyboardAnalytics as KeyboardSessionAnalytics).recordEvent("emoji_count")
            (keyboardAnalytics as KeyboardSessionAnalytics).recordEvent("word_count")
            (editor as InputHandler).commitText(request.text)
        }
    }

    /** Commits the tapped emoji into the text field. */
    suspend fun sendEmoji(item: EmojiItemState) {
        search(RecentsRequest(item.emoji)).getOrThrow()
    }

    /** Records a tapped emoji: commits it into the text field and adds it to the recents. */
    suspend fun record(item: EmojiItemState) {
        sendVibeToTextField(this, item).getOrThrow()
    }
}
