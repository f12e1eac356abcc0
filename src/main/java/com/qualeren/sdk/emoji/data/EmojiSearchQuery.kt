/*
 * Splits a query into lowercase words and searches the given emoji list for them through
 * EmojiWordsSearch, logging the outcome; an empty list, no words or any failure other than
 * cancellation yields an empty list.
 */
package com.qualeren.sdk.emoji.data

import app.links.AppLog
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

internal class EmojiSearchQuery(
  private val emojiList: List<Emoji>,
  private val query: String,
  private val dataSource: EmojiAssetSource,
) {
  suspend operator fun invoke(): List<Emoji> {
    if (emojiList.isEmpty()) return emptyList()

    // Commas act as separators, and repeated spaces leave empty pieces that the filter drops, so
    // "Cat,  Happy" gives [cat, happy].
    val words = query
      .lowercase(Locale.ROOT)
      .replace(",", " ")
      .trim()
      .split(" ")
      .filter { it.isNotBlank() }

    if (words.isEmpty()) return emptyList()

    val result = runCatching {
      EmojiWordsSearch(
        dataSource = dataSource,
        words = words,
        emojis = emojiList,
      )()
    }

    if (result.isSuccess) {
      AppLog.logger.verbose("search success `$query` in $emojiList:\n\t${result.getOrNull()}")
    }

    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    result.onFailure { AppLog.logger.error("search fail `$query` in $emojiList", it) }
    // Any other failure yields an empty list.
    return result.getOrElse { return emptyList() }
  }
}
