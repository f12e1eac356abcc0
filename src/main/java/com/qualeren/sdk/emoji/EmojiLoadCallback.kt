package com.qualeren.sdk.emoji

import androidx.emoji2.text.EmojiCompat
import app.links.AppLog
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes a pending EmojiCompat load (EmojiInitCallback's kinds 0 and 1): with the loaded
 * EmojiCompat on success, with the failure (never null) otherwise.
 */
internal class EmojiLoadCallback(
    private val continuation: CancellableContinuation<Result<EmojiCompat>>,
) : EmojiCompat.InitCallback() {

    override fun onInitialized() {
        AppLog.debug("initialize success")
        continuation.resume(Result.success(EmojiCompat.get()))
    }

    override fun onFailed(throwable: Throwable?) {
        val failure = throwable ?: RuntimeException("failed to load EmojiCompat")
        AppLog.logger.error("initialize failed", failure)
        continuation.resume(Result.failure(failure))
    }
}
