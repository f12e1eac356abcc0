package app.stickers2

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe

/** Fetches the sticker packs and updates whether any exist. */
internal suspend fun StickersVibesPresenter.refreshPacks() {
    // An empty pack list sets hasPacks to false before rendering.
    hasPacks = MochaSdk.Vibes().fetchVibes(Vibe.Type.STICKER).isNotEmpty()
    render()
}
