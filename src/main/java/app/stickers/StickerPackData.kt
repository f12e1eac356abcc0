package app.stickers

/** The sticker screen's name for a pack list item, [StickerPack] (id, sticker count, title, preview urls). */
typealias StickerPackData = StickerPack
