package app.stickers2

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import kotlinx.coroutines.CoroutineScope

/** Fetches the sticker packs and updates whether any exist. */
internal suspend fun StickersVibesPresenter.refreshPacks() {
    // An empty pack list sets hasPacks to false before rendering.
    hasPacks = (MochaSdk.Vibes().fetchVibes(Vibe.Type.STICKER) as List<*>).isNotEmpty()
    render()
}

/** The refresh that StickersVibeListener launches in the presenter's main scope on each start. */
class RefreshPacksCoroutine(private val presenter: StickersVibesPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.refreshPacks()
}
