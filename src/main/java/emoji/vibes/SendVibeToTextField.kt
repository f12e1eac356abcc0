/*
 * Sends an item through the interactor, and only after a successful send saves the emoji among
 * recents and logs it; otherwise logs the error.
 */
package emoji.vibes

import app.links.AppLog
import results.runSuspendCatching

suspend fun sendVibeToTextField(interactor: EmojiSearchInteractor, item: EmojiItemState): Result<Unit> {
    val result = runSuspendCatching { interactor.sendEmoji(item) }
    if (result.isSuccess) {
        val emoji = item.emoji
        val emojiRepo = interactor.repo
        emojiRepo.saveRecentEmoji(emoji)
        AppLog.logger.debug("$item sent to text field")
    }
    result.exceptionOrNull()?.let {
        AppLog.logger.error("failed to send $item to text field", it)
    }
    // A failure stays inside the returned Result and is not rethrown here.
    return result
}
