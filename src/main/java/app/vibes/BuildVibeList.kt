package app.vibes

import app.pack.CapitalizedPack
import app.pack.DefaultItem
import com.qualeren.keyboard.framework.vibes.internal.sectionView.VibesSectionView
import com.qualeren.sdk.MochaSdk

internal suspend fun BaseVibesPresenter.buildVibeList(): List<Any> {
    val sections = loadVibes()
    val recentGifsAvailable = if (vibeType.isGif) {
        MochaSdk.Gifs().hasRecentGifs()
    } else {
        MochaSdk.Vibes().hasRecentVibes(vibeType)
    }
    // A read-only copy is returned.
    return arrayListOf<VibesSectionView>().apply {
        // The recent entry is added only when recent content exists, and it always comes first.
        if (recentGifsAvailable) add(DefaultItem())
        addAll(sections.map { pack -> CapitalizedPack(pack) })
    }.toList()
}
