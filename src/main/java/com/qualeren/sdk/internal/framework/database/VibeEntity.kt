/*
 * Converts a stored vibe row into the public Vibe, decoding the creatives JSON with Moshi.
 */
package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.Vibe
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** A row of `vibes`; creatives is the JSON list of the vibe's creatives, keywords a comma list. */
class VibeEntity(
    @JvmField val rowid: Int,
    @JvmField val uid: String?,
    @JvmField val type: String?,
    @JvmField val createdAt: Long,
    @JvmField val name: String?,
    @JvmField val thumbnail: String?,
    @JvmField val mochaRank: Int,
    @JvmField val featured: Boolean?,
    @JvmField val creatives: String?,
    @JvmField val keywords: String?,
) {
    fun toVibe(moshi: Moshi): Vibe {
        val listType = Types.newParameterizedType(List::class.java, Vibe.Creative::class.java)
        // A null column gives an empty list, and so does JSON null, through orEmpty. Malformed
        // JSON makes fromJson throw.
        val creativeList: List<Vibe.Creative> =
            creatives?.let { moshi.adapter<List<Vibe.Creative>>(listType).fromJson(it) }.orEmpty()
        // Vibe.Type.valueOf needs the exact enum constant name, so any other stored text throws
        // IllegalArgumentException. A null type stays null. keywords and rowid are not carried
        // over.
        return Vibe(
            uid,
            type?.let { Vibe.Type.valueOf(it) },
            createdAt,
            name,
            thumbnail,
            featured,
            creativeList,
            0.0,
            mochaRank,
        )
    }
}
