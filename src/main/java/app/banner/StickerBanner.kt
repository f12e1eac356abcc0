/*
 * Holds a sticker pack's featured image URL and its pack id.
 */
package app.banner

data class StickerBanner(
    val imageUrl: String,
    val id: String
)
