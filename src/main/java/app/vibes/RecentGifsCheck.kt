package app.vibes

import com.qualeren.sdk.MochaSdk

/**
 * GIF types ask the GIF store; other types ask the vibes store for that type.
 */
internal suspend fun BaseVibesPresenter.recentGifsCheck() = if (vibeType.isGif) {
    MochaSdk.Gifs().hasRecentGifs()
} else {
    MochaSdk.Vibes().hasRecentVibes(vibeType)
}
