/*
 * Runs an emoji search on the repository's dispatcher, always in English plus the current
 * subtype's language. It needs the presenter's emojiRepo to be an EmojiRepository2, or the cast
 * throws.
 */
package emoji.vibes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.util.Locale

internal class EmojiSearchTask(private val host: VibePickerPresenter, private val query: CharSequence) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): List<Emoji> {
        val languages = listOf(Locale.ENGLISH, host.editor3.currentSubtype.locale)
        val repository = host.emojiRepo as EmojiRepository2
        return withContext(repository.dispatcher) {
            EmojiSearchLoader(repository, query.toString(), languages).invoke(this)
        }
    }
}
