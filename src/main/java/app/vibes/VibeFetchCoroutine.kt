/*
 * Fetches vibes of the given type by name, passing id as that name.
 */
package app.vibes

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe

class VibeFetchCoroutine(
    private val type: Vibe.Type,
    private val id: String,
) {
    suspend fun fetch() = MochaSdk.Vibes().fetchVibesByName(
            type,
            id
        )
}
