package com.qualeren.sdk.gifs

import com.qualeren.sdk.Vibe

/**
 * The GIFs sent lately, newest first and at most [MAX] of them, kept for the life of the process:
 * the GIF panel's recent section lists them.
 */
internal object RecentGifs {
    private const val MAX = 50
    private val gifs = ArrayList<Vibe>()

    /** Puts [vibe] in front, dropping an earlier entry with its id. */
    @Synchronized
    fun add(vibe: Vibe) {
        gifs.removeAll { it.id == vibe.id }
        gifs.add(0, vibe)
        while (gifs.size > MAX) gifs.removeAt(gifs.size - 1)
    }

    @Synchronized
    fun list(): List<Vibe> = gifs.toList()
}
