package app.stickers2

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe

/** Ids of the sticker packs listed by the SDK. */
suspend fun packIds() =
    cm.t_2.T1(MochaSdk.Vibes().fetchVibes(Vibe.Type.STICKER).map { it.id })
