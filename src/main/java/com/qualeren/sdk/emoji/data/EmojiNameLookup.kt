package com.qualeren.sdk.emoji.data

import kotlinx.coroutines.withContext

/**
 * Fetches a list of Emoji data for a given emoji name.
 */
internal class EmojiNameLookup(
  private val source: EmojiAssetSource,
  private val query: String,
) {
  /**
   * Loads variants on the data store's IO dispatcher, not the caller's context.
   */
  suspend operator fun invoke(): List<Emoji> {
    return withContext(source.dataStore.ioDispatcher) {
      source.dataStore.loadEmojiVariants(query)
    }
  }
}
