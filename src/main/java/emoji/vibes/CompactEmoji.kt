package emoji.vibes

/** The picker's name for a search result: an [Emoji] (label and variations). */
typealias CompactEmoji = Emoji

/** The picker's name for a category section of the section bar: a [Category]. */
typealias Section2 = Category
