package com.qualeren.sdk.emoji.data

import app.links.AppLog
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches a list of Emoji data for [query], logging the outcome; yields an empty list on failure.
 */
internal class EmojiLookupWithLogging(
  private val dataSource: EmojiAssetSource,
  private val query: String,
) {
  suspend operator fun invoke(): List<Emoji> {
    AppLog.logger.verbose("looking up $query")
    // Cancellation is rethrown; any other throwable is logged and becomes an empty list; that return
    // skips the success log.
    val result = runCatching { EmojiTextLookup(dataSource, query)() }
      .onFailure {
        if (it is CancellationException) throw it
        AppLog.logger.error("error fetching emojis for $query", it)
      }
      .getOrElse { return emptyList() }

    AppLog.logger.verbose("loaded emojis for $query => $result")
    return result
  }
}
