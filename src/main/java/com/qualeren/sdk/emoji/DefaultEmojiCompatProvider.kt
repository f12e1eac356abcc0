/*
 * Brings the process-wide EmojiCompat instance to a loaded state and reports the outcome as a
 * Result. initializeProvider runs loadEmojiCompat and only logs the result. loadEmojiCompat
 * branches on whether EmojiCompat is configured and on its load state. It hands off to loadFromIo
 * to configure and init it, or to awaitEmojiLoad to wait on a load. Both helpers switch to the
 * injected I/O dispatcher and suspend until an EmojiLoadCallback holding the continuation ends the
 * wait, and cancelling unregisters that callback.
 */
package com.qualeren.sdk.emoji

import android.content.Context
import androidx.emoji2.text.EmojiCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.links.AppLog

internal class DefaultEmojiCompatProvider(
    private val ioDispatcher: CoroutineDispatcher,
    private val context: Context,
) : EmojiCompatSource {

    override suspend fun initializeProvider() {
        loadEmojiCompat()
            .onSuccess {
                AppLog.logger.verbose("EmojiCompatProvider initialized successfully")
            }
            .onFailure {
                AppLog.logger.error("EmojiCompatProvider failed to initialize", it)
            }
    }

    override suspend fun loadEmojiCompat(): Result<EmojiCompat> {
        // EmojiCompat.get throws IllegalStateException until EmojiCompat.init has run (a device
        // without an emoji font provider never runs it), so an unconfigured EmojiCompat is loaded
        // first.
        if (!EmojiCompat.isConfigured()) return loadFromIo()
        val loadState = getEmojiCompat().loadState
        return when (loadState) {
            // An in-progress load is awaited, a load not yet started is triggered, and an earlier
            // failure is returned without retrying.
            EmojiCompat.LOAD_STATE_LOADING -> awaitEmojiLoad()
            EmojiCompat.LOAD_STATE_SUCCEEDED -> Result.success(getEmojiCompat())
            EmojiCompat.LOAD_STATE_FAILED -> Result.failure(IllegalStateException("failed to load EmojiCompat"))
            // load() starts the load before any callback exists, but registerInitCallback on an
            // EmojiCompat that has already finished loading invokes the callback at once, so a
            // fast load still ends the wait in awaitEmojiLoad.
            EmojiCompat.LOAD_STATE_DEFAULT -> getEmojiCompat().load().let { awaitEmojiLoad() }
            else -> error("unknown load state $loadState")
        }
    }

    suspend fun loadFromIo(): Result<EmojiCompat> =
        withContext(ioDispatcher) {
            suspendCancellableCoroutine<Result<EmojiCompat>> { cont ->
                AppLog.logger.verbose("load")
                val initCallback = EmojiLoadCallback(cont)
                val config = androidx.emoji2.text.DefaultEmojiCompatConfig.create(context)
                    ?: return@suspendCancellableCoroutine cont.resume(Result.failure(IllegalStateException("no emoji font provider")))
                // The callback is registered before init so the load that init starts cannot
                // finish unobserved.
                config.registerInitCallback(initCallback)
                cont.invokeOnCancellation {
                    config.unregisterInitCallback(initCallback)
                }
                EmojiCompat.init(config)
            }
        }

    suspend fun awaitEmojiLoad(): Result<EmojiCompat> =
        withContext(ioDispatcher) {
            suspendCancellableCoroutine<Result<EmojiCompat>> { cont ->
                AppLog.logger.verbose("wait for load")
                val initCallback = EmojiLoadCallback(cont)
                getEmojiCompat().registerInitCallback(initCallback)
                cont.invokeOnCancellation {
                    getEmojiCompat().unregisterInitCallback(initCallback)
                }
            }
        }

    fun getEmojiCompat(): EmojiCompat = EmojiCompat.get()
}
