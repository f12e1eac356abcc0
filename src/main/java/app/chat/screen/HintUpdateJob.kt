/*
 * Writes the hint on the repository's I/O dispatcher and turns the outcome into log output, so a
 * failed write never reaches the caller.
 */
package app.chat.screen

import app.logger.AppLogger
import kotlinx.coroutines.withContext

/** Sends the updated hint text to the repository and logs the outcome. */
internal class HintUpdateJob(
    private val model: ChatViewModel,
    private val hint: String,
) {
    suspend fun run() {
        val repository = model.repository
        // runCatching turns any exception from the write into a failed Result for the logging
        // below.
        val result = runCatching {
            withContext(repository.ioDispatcher) {
                repository.setHint(text = hint)
            }
        }

        result
            .onSuccess { AppLogger.debug("updated hint to `$hint`") }
            .onFailure { error -> AppLogger.warn("failed to updated hint to `$hint`", error) }
    }
}
