/*
 * Reports whether recent content exists. GIF types ask the GIF client, and every other type asks
 * the vibes client with the current type. RecentGifsCheck runs this from a coroutine scope and
 * ignores the scope.
 */
package app.vibes

import com.qualeren.sdk.MochaSdk

internal suspend fun BaseVibesPresenter.recentGifsCheck() = if (vibeType.isGif) {
    MochaSdk.Gifs().hasRecentGifs()
} else {
    MochaSdk.Vibes().hasRecentVibes(vibeType)
}

/** loadDefaultSections' task: whether recent content exists (see [recentGifsCheck]). */
class RecentGifsCheck(
    private val owner: BaseVibesPresenter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Boolean = owner.recentGifsCheck()
}
