package app.stickers2

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe

/** Ids of the sticker packs listed by the SDK. */
suspend fun packIds(): Set<String> =
    (MochaSdk.Vibes().fetchVibes(Vibe.Type.STICKER) as List<*>).map { (it as Pack).id }.toSet()

/** The sticker button's badge source (ButtonNotificationCountHandler's countUpdater): the pack ids. */
class PackIdsCoroutine : suspend () -> Set<String> {
    override suspend fun invoke(): Set<String> = packIds()
}
