/*
 * Chooses one home-screen banner by an integer variant and loads it synchronously, blocking the
 * calling thread. Variant 0 runs the suspending sticker fetch under runBlocking, 1 builds an item
 * from the theme with the latest createdAt, 2 gives no banner, and any other value uses the newest
 * news item. The return type is Any?, so the concrete type depends on the variant.
 */
package app.banner

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class BannerLoader(
    private val variant: Int,
    private val repository: HomeRepository,
) {

    fun loadBanner(): Any? {
        return when (variant) {
            0 -> runBlocking(EmptyCoroutineContext) { StickerBannerFetch().loadStickersBanner() }
            1 -> loadThemesBanner()
            2 -> null
            else -> loadNewsBanner()
        }
    }

    private fun loadThemesBanner(): ThemeListItem? {
        // Blocks until the theme source yields its list; an empty list makes maxByOrNull, and so
        // the banner, null.
        val themes = repository.themeRepository.observeThemes().blockingGet()

        // Find the theme with the latest createdAt value
        val latestTheme = themes.maxByOrNull { it.createdAt }

        return latestTheme?.let { theme ->
            ThemeListItem(
                themeUrl = theme.previewImage,
                themeId = theme.id
            )
        }
    }

    private fun loadNewsBanner(): WebLinkBanner? {
        return repository.newsRepository.repository.latest(1)
            .map(LatestItemMapper(repository = repository.newsRepository))
            .blockingGet()
            ?.value
            ?.let { theme ->
                WebLinkBanner(
                    themeUrl = theme.imageUrl,
                    webLinkUrl = theme.url
                )
            }
    }
}
