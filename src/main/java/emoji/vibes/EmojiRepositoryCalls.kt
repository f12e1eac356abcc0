package emoji.vibes

/** The saved skin tone code, or null when none was chosen (see [EmojiRepository.skinTone]). */
suspend fun EmojiRepository.getSkinTone(): Int? = skinTone()

/** Puts the emoji first in the recents (see [EmojiRepository2.saveRecentEmoji]). */
suspend fun EmojiRepository.saveRecentEmoji(emoji: String) = (this as EmojiRepository2).saveRecentEmoji(emoji)
