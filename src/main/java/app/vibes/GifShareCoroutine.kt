package app.vibes

import com.qualeren.sdk.MochaSdk

class GifShareCoroutine(
    private val request: VibeItem
) {
    /**
     * Records a share of this item's vibe with the Gifs API.
     */
    suspend fun share() { MochaSdk.Gifs().registerGifShare(request.vibe) }
}
