package vibes

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe

/** The SDK's vibes as the main app's background work reads them. */
object VibesExtensions {
    /** The sticker packs the SDK lists now. */
    suspend fun packs() = MochaSdk.Vibes().fetchVibes(Vibe.Type.STICKER)
}
