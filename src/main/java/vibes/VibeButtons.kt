package vibes

import app.ime.bridge.ToolbarItem

/**
 * The keyboard's three vibe toolbar buttons (GIFs, emoji, stickers), each made on first use; the
 * vibe button adapter hands out the one its vibe type names.
 */
class VibeButtons(
    val gifs: Lazy<ToolbarItem>,
    val emoji: Lazy<ToolbarItem>,
    val stickers: Lazy<ToolbarItem>,
)
