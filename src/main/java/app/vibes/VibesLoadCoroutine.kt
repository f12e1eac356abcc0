/*
 * Picks the source of a section's vibes from the section's class and the presenter's vibe type: a
 * pack section loads that pack's content, the default section loads recent GIFs or top vibes, and
 * any other section throws.
 */
package app.vibes

import app.pack.CapitalizedPack
import app.pack.DefaultItem
import com.qualeren.keyboard.framework.vibes.internal.sectionView.VibesSectionView
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.vibes.fetchVibeList

class VibesLoadCoroutine(
    private val item: VibesSectionView,
    private val owner: BaseVibesPresenter,
) {
    suspend fun load(): List<Vibe> {
        return when (item) {
            is CapitalizedPack -> {
                // For GIFs the whole pack is passed; for other types only the pack's id is passed.
                if (owner.vibeType.isGif()) {
                    MochaSdk.Gifs().getGifsForCategory(item.pack)
                } else {
                    MochaSdk.Vibes().fetchVibeList(owner.vibeType, item.pack.id)
                }
            }
            is DefaultItem -> {
                when {
                    owner.vibeType.isGif() -> {
                        MochaSdk.Gifs().getRecentGifs()
                    }
                    else -> MochaSdk.Vibes().fetchTopVibes(owner.vibeType)
                }
            }
            else -> throw IllegalArgumentException()
        }
    }
}
