package emoji.vibes

/** An emoji category section: its id (the SDK's category name) and its icon. */
typealias Category = Category2
