package app.vibes

/** The vibes presenter's name for a grid cell of a vibe, [MediaItem]. */
typealias VibeGridItem = MediaItem
