package com.qualeren.sdk.emoji.domain

/**
 * The five Fitzpatrick skin-tone modifiers (U+1F3FB..U+1F3FF). The id is what the emoji panel saves
 * as the chosen tone; code and tone are the same number, by which variants are matched to it.
 */
enum class SkinTone(val id: Int, val codePoint: Int) {
    LIGHT(1, 0x1F3FB),
    MEDIUM_LIGHT(2, 0x1F3FC),
    MEDIUM(3, 0x1F3FD),
    MEDIUM_DARK(4, 0x1F3FE),
    DARK(5, 0x1F3FF);

    val code: Int get() = id

    val tone: Int get() = id

    companion object {
        @JvmField
        val all: List<SkinTone> = values().toList()

        @JvmField
        val byId: Map<Int, SkinTone> = values().associateBy { it.id }

        /** The first modifier that occurs in the emoji, or null for an emoji without a tone. */
        @JvmStatic
        fun findEmojiByCodePoints(emoji: String): SkinTone? {
            val codePoints = emoji.codePoints().toArray()
            return all.firstOrNull { tone -> codePoints.contains(tone.codePoint) }
        }

        @JvmStatic
        fun fromEmoji(emoji: String): SkinTone? = findEmojiByCodePoints(emoji)
    }
}
