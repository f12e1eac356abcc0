/*
 * Runs the data store's search of the given emojis for the words on the store's IO dispatcher.
 */
package com.qualeren.sdk.emoji.data

import kotlinx.coroutines.withContext

internal class EmojiWordsSearch(
  private val dataSource: EmojiAssetSource,
  private val words: List<String>,
  private val emojis: List<Emoji>,
) {
  suspend operator fun invoke(): List<Emoji> = withContext(dataSource.dataStore.ioDispatcher) {
    dataSource.dataStore.searchEmojis(emojis, words)
  }
}
