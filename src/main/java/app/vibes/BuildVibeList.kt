/*
 * Builds the presenter's section list from the packs returned by loadVibes, wrapping each one in
 * CapitalizedPack. When recent content exists, one DefaultItem comes first. BuildVibeList exposes
 * the build as a suspend function of a CoroutineScope and ignores both the scope and the
 * continuation.
 */
package app.vibes

import app.pack.CapitalizedPack
import app.pack.DefaultItem
import com.qualeren.keyboard.framework.vibes.internal.sectionView.VibesSectionView
import com.qualeren.sdk.MochaSdk

internal suspend fun BaseVibesPresenter.buildVibeList(): List<Any> {
    val sections = loadVibes() as List<*>
    val recentGifsAvailable = if (vibeType.isGif) {
        MochaSdk.Gifs().hasRecentGifs()
    } else {
        MochaSdk.Vibes().hasRecentVibes(vibeType)
    }
    return arrayListOf<VibesSectionView>().apply {
        // With three packs and recent content, the list has four entries and the DefaultItem is at
        // index 0.
        if (recentGifsAvailable) add(DefaultItem())
        addAll(sections.map { pack -> CapitalizedPack(pack as com.qualeren.sdk.Pack) })
    }.toList()
}

/** loadSections' task: the section list (see [buildVibeList]). */
class BuildVibeList(
    private val owner: BaseVibesPresenter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> List<Any> {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): List<Any> = owner.buildVibeList()
}
