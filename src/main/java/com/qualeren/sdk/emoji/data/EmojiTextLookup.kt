package com.qualeren.sdk.emoji.data

import kotlinx.coroutines.withContext

/**
 * Fetches a list of Emoji data for a given query.
 */
internal class EmojiTextLookup(
  private val source: EmojiAssetSource,
  private val query: String,
) {
  suspend operator fun invoke(): List<Emoji> {
    // Switches to the data store's IO dispatcher for the load, suspending until done.
    return withContext(source.dataStore.ioDispatcher) {
      source.dataStore.loadEmojis(query)
    }
  }
}
