package app.vibes

import com.qualeren.sdk.MochaSdk
import kotlinx.coroutines.CoroutineScope

class GifShareCoroutine(
    private val request: VibeItem
) : suspend (CoroutineScope) -> Unit {
    /** Launched as the block of a coroutine (InsertVibeOnSubscribe). */
    override suspend fun invoke(scope: CoroutineScope) = share()

    /**
     * Records a share of this item's vibe with the Gifs API.
     */
    suspend fun share() { MochaSdk.Gifs().registerGifShare(request.vibe) }
}
