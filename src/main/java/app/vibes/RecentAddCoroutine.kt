package app.vibes

import com.qualeren.sdk.MochaSdk

class RecentAddCoroutine(
    private val request: VibeItem
) {
    suspend fun add() {
        // GIFs go to the recent GIFs; other types store a timestamp by id.
        if (request.vibe.type.isGif()) {
            MochaSdk.Gifs().addRecentGif(request.vibe.id)
        } else {
            MochaSdk.Vibes().storeVibeTimestamp(request.vibe.id)
        }
    }
}
