package app.vibes

import com.qualeren.sdk.Vibe
import com.qualeren.sdk.vibes.VibesRepository
import com.qualeren.sdk.vibes.fetchVibeList
import java.util.concurrent.ConcurrentHashMap

/**
 * The vibes sent lately, by id, with the time each was last sent: the panels' "recent" section
 * (the default section of sticker and wallpaper panels) lists them, newest first. Kept for the
 * life of the process.
 */
internal object RecentVibes {
    val sentAt = ConcurrentHashMap<String, Long>()
}

/** Records that the vibe [id] was just sent, so it leads the recent section. */
fun VibesRepository.storeVibeTimestamp(id: String) {
    RecentVibes.sentAt[id] = System.currentTimeMillis()
}

/** The vibes of [type] sent lately, newest first. */
suspend fun VibesRepository.fetchTopVibes(type: Vibe.Type): List<Vibe> =
    if (RecentVibes.sentAt.isEmpty()) {
        emptyList()
    } else {
        fetchVibeList(type, null)
            .filter { RecentVibes.sentAt.containsKey(it.id) }
            .sortedByDescending { RecentVibes.sentAt[it.id] ?: 0L }
    }

/** Whether a vibe of [type] was sent lately (the recent section is then offered). */
suspend fun VibesRepository.hasRecentVibes(type: Vibe.Type): Boolean = fetchTopVibes(type).isNotEmpty()
