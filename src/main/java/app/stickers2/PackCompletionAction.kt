package app.stickers2

/** The pack pipeline's name for [StickerPackAction] (kind 0 forgets the pack, kind 1 reports it done). */
typealias PackCompletionAction = StickerPackAction
