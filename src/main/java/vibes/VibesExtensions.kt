package vibes

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe

/** The SDK's vibes as the main app's background work reads them. */
object VibesExtensions {
    /** The sticker packs the SDK lists now. */
    @Suppress("UNCHECKED_CAST")
    suspend fun packs(): List<Pack> = MochaSdk.Vibes().fetchVibes(Vibe.Type.STICKER) as List<Pack>
}
