package app.stickers2

/**
 * The action a [com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService]
 * start carries under "action": download the packs named by "ids", or send the last status again.
 */
enum class SendStatus {
    DOWNLOAD,
    RETRY;

    companion object {
        /** The sticker screen's name for [RETRY]: it asks for the last status on every start. */
        @JvmField
        val ResendStatus = RETRY
    }
}
