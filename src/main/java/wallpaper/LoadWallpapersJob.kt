package wallpaper

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The wallpapers load ([loadWallpapers]) as the block that WallpaperViewModel.refresh launches. */
class LoadWallpapersCoroutine(
    private val viewModel: WallpaperViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadWallpapers(viewModel)
}
