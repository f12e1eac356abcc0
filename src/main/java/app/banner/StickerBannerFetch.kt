package app.banner

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe

/**
 * The banner comes from whichever qualifying pack the SDK lists first, so the SDK's ordering
 * decides it; an empty list gives null.
 */
class StickerBannerFetch {

    /**
     * Fetch the first sticker pack that has a featured image
     * Returns StickerBanner with its image URL and pack id, or null if no suitable pack found
     */
    suspend fun loadStickersBanner(): StickerBanner? {
        // Fetch only sticker vibes
        val vibes = MochaSdk.Vibes().fetchVibes(Vibe.Type.STICKER)

        // Find first pack in the list with non-blank featuredImageUrl
        return vibes.firstOrNull { pack -> !pack.featuredImageUrl.isNullOrBlank() }
            ?.let { pack ->
                StickerBanner(
                    imageUrl = pack.featuredImageUrl ?: "",
                    id = pack.id
                )
            }
    }
}
