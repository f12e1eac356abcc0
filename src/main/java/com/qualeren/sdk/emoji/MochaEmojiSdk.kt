/*
 * Answers emoji queries by forwarding each call unchanged to the injected EmojiRepository, and
 * prepares the emoji data behind it. initialize launches one coroutine on a main-thread scope.
 * That coroutine first awaits the provider's initializeProvider, then makes the local emoji
 * database match the asset bundled with the app, and then opens it. The casts to EmojiAssetSource
 * and DatabaseOpener mean initialize fails inside that coroutine with ClassCastException for any
 * other implementations.
 */
package com.qualeren.sdk.emoji

import androidx.annotation.Keep
import com.qualeren.sdk.emoji.data.DatabaseOpener
import com.qualeren.sdk.emoji.data.EmojiAssetSource
import com.qualeren.sdk.emoji.data.EmojiDataSource
import com.qualeren.sdk.emoji.domain.EmojiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.links.AppLog
import java.io.FileInputStream

@Keep
class MochaEmojiSdk internal constructor(
    private val emojiCompatProvider: EmojiSource,
    private val emojiDBDataSource: EmojiDataSource,
    private val emojiRepository: EmojiRepository
) : EmojiRepository {

    private val scope: CoroutineScope = kotlinx.coroutines.MainScope()

    override suspend fun getCategories(): List<EmojiCategory> {
        return emojiRepository.getCategories()
    }

    override suspend fun getEmoji(emoji: String): EmojiBundle? {
        return emojiRepository.getEmoji(emoji)
    }

    override suspend fun getEmojisForCategory(category: EmojiCategory): List<EmojiBundle> {
        return emojiRepository.getEmojisForCategory(category)
    }

    override suspend fun search(term: String, languages: List<String>): List<EmojiBundle> {
        return emojiRepository.search(term, languages)
    }

    fun initialize() {
        scope.launch {
            emojiCompatProvider.initializeProvider()

            val dataSource = emojiDBDataSource as EmojiAssetSource
            val logger = AppLog.logger
            logger.debug("initialize")
            // Replace the local database when it is missing or differs from the bundled asset
            if (dataSource.databaseFile().exists() && dataSource.messageDigest != null) {
                val localMd5 = dataSource.md5(FileInputStream(dataSource.databaseFile()))
                val stream = dataSource.context.assets.open("emojis/emojis.sqlite")
                val apkMd5 = dataSource.md5(stream)
                logger.debug("localMd5\n\t`$localMd5`\napkMd5\n\t`$apkMd5`")
                // The local copy is replaced only when both digests are non-empty and differ; for
                // example, an empty local digest keeps the existing file as it is.
                if (localMd5.length > 0 && apkMd5.length > 0 && localMd5 != apkMd5) {
                    dataSource.copyDatabase()
                }
            } else {
                dataSource.copyDatabase()
            }
            logger.debug("loading db - `" + dataSource.databaseFile().absolutePath + "`")
            val file = dataSource.databaseFile()
            val opener = dataSource.databaseOpener as DatabaseOpener
            // Opening runs on the opener's own dispatcher, so open() leaves the scope's main
            // dispatcher whenever that dispatcher differs.
            withContext(opener.dispatcher) {
                opener.open()
            }
        }
    }

    companion object
}
