package app.inject

/**
 * The keyboard's sticker store: the vibes of a type with their creatives saved under files/vibes
 * ([app.vibes.VibeDownloader] is the implementation).
 */
interface StickerRepository
