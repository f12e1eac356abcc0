package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * A [Pack] object represents all the information needed to represent a pack including its ID
 *
 * @property id The ID of the pack
 * @property createdAt When the pack was created
 * @property updatedAt When the pack was last updated
 * @property featuredImageUrl The URL of the image representing that pack
 * @property name The name of the pack
 */
@Keep
public data class Pack(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val featuredImageUrl: String?,
    val name: String,
) {
    /**
     * Computed on first access and then cached. A property in the class body is left out of
     * equals, hashCode and copy.
     */
    public val index: Int by lazy(::getPackIndex)

    /**
     * Used to get the index of the pack for bulk search.
     *
     * @return The index of the pack
     */
    private fun getPackIndex(): Int = PackIndex.of(id)
}
