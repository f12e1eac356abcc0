/*
 * Fetches every sticker pack from MochaSdk and turns each one into a StickerPackData holding its
 * id, total sticker count, name and up to five preview URLs. The full list is then handed to the
 * owner's onLoaded callback. Each pack costs one more fetchVibeList call, and these calls run one
 * after another.
 */
package app.stickers

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.vibes.fetchVibeList

class StickerPackLoader(
    private val owner: StickerViewModel
) {

    suspend fun load() {
        // The receiver is read before the argument is built; if onLoaded is null, the safe call
        // skips the argument and nothing is fetched.
        owner.onLoaded?.invoke(((MochaSdk.Vibes()
            .fetchVibes(Vibe.Type.STICKER) as List<Pack>)
            .map { pack ->
                val vibes: List<Vibe> = MochaSdk.Vibes()
                    .fetchVibeList(Vibe.Type.STICKER, pack.id)
                // Up to five preview images per pack
                val urls = ArrayList<String>()
                // Only the first five vibes are examined. For example, 8 vibes with two null URLs
                // among the first five give 3 URLs and a count of 8.
                for (vibe in vibes.take(5)) {
                    val u = vibe.firstCreativeUrl
                    if (u != null) {
                        urls.add(u)
                    }
                }
                StickerPackData(
                    pack.id,
                    vibes.size,
                    pack.name,
                    urls
                )
            })
        )
    }
}
