/*
 * Copies the bundled emoji database from the app assets into private storage, hashes streams and
 * answers single-emoji lookups through its variant source. The copy has to happen before the
 * database is opened, because the opener reads the file that getDatabaseFile names. The opener and
 * the facade both cast dataStore and this source to concrete types, so those types must match.
 */
package com.qualeren.sdk.emoji.data

import android.content.Context
import com.qualeren.sdk.emoji.EmojiBundle
import com.qualeren.sdk.emoji.di.Md5DigestProvider
import kotlinx.coroutines.CoroutineDispatcher
import app.links.AppLog
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import kotlin.coroutines.cancellation.CancellationException

internal class EmojiAssetSource(
    val ioDispatcher: CoroutineDispatcher,
    val context: Context,
    val dataStore: EmojiVariantSource
) : EmojiDataSource {

    private val digestProvider: () -> MessageDigest? = Md5DigestProvider
    /**
     * The digest is fetched once, on first use, and every computeDigest call then reuses it.
     */
    private val digest: MessageDigest? by lazy { digestProvider() }

    val messageDigest: MessageDigest? get() = digest

    /** Opens the copied database into the repository that the loaders read. */
    val databaseOpener: Any get() = DatabaseOpener(dataStore as EmojiDatabaseRepository, getDatabaseFile())

    fun databaseFile(): File = getDatabaseFile()

    fun copyDatabase() = copyDatabaseFromAssets()

    fun md5(inputStream: InputStream): String = computeDigest(inputStream)

    /**
     * The directory is recreated on each call, so callers can open the file for writing even right
     * after the directory has been deleted.
     */
    fun getDatabaseFile(): File {
        val dir = File(context.filesDir, "emojis/db")
        dir.mkdirs()
        return File(dir, "emojis.sqlite")
    }

    @Throws(IOException::class)
    fun copyDatabaseFromAssets() {
        AppLog.verbose("-->copying from `emojis/emojis.sqlite` to ${getDatabaseFile().absolutePath}")
        runCatching {
            val dir = File(context.filesDir, "emojis/db")
            // A failure to clear is only logged; the copy below still runs and overwrites the
            // file.
            dir.deleteRecursively()
        }.onSuccess {
            AppLog.verbose("cleared `emojis/db`")
        }.onFailure {
            AppLog.logger.warning("failed to clear `emojis/db`")
        }
        // Calling getDatabaseFile again recreates the directory that was just deleted. The asset
        // copy then replaces the file's whole content.
        context.assets.open("emojis/emojis.sqlite").use { input ->
            getDatabaseFile().outputStream().use { output ->
                input.copyTo(output)
            }
        }
        AppLog.verbose("<--copy success")
    }

    override suspend fun getEmoji(emoji: String): EmojiBundle? {
        val result = runCatching {
            dataStore.getEmojiBundleFromAsset(emoji)
        }
        
        // Cancellation is rethrown; any other exception is logged and turned into null, so callers
        // cannot tell "not found" from "failed".
        val bundle = result.getOrNull()
        result.onSuccess { AppLog.verbose("get emoji success `$bundle`") }
        result.onFailure {
            if (it is CancellationException) throw it
            AppLog.logger.error("get emoji fail `$emoji`", it)
        }
        return bundle
    }

    @Throws(IOException::class)
    fun computeDigest(inputStream: InputStream): String {
        // Reads in 8192-byte chunks, then renders each digest byte as two lower-case hex digits,
        // for example 10 as "0a" and -1 as "ff". The stream is closed in either case.
        inputStream.use { input ->
            digest?.let { md ->
                val byteArray = ByteArray(8192)
                var bytesCount: Int
                while (input.read(byteArray).also { bytesCount = it } != -1) {
                    md.update(byteArray, 0, bytesCount)
                }
                val bytes = md.digest()
                return bytes.joinToString("") { "%02x".format(it) }
            }
        }
        return ""
    }
}
