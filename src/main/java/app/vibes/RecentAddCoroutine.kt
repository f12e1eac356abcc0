/*
 * Records a used vibe as recent when run as a coroutine block: GIFs are added to the recent GIF
 * list, and other vibes get a stored timestamp under their id.
 */
package app.vibes

import com.qualeren.sdk.MochaSdk

class RecentAddCoroutine(
    private val request: VibeItem
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(request: VibeItem, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(request)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = add()

    suspend fun add() {
        if (request.vibe.type.isGif()) {
            MochaSdk.Gifs().addRecentGif(request.vibe)
        } else {
            MochaSdk.Vibes().storeVibeTimestamp(request.vibe.id)
        }
    }
}
