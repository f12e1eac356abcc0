package app.stickers

/** The sticker screen's name for the pack list adapter, [StickerAdapter]. */
typealias PackAdapter = StickerAdapter
