package app.stickers2

import app.links.Logger
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService

/**
 * Reports the download of one sticker pack to the service: kind 0 passes on progress,
 * any other kind logs a failure and passes it on.
 */
internal class StickerDownloadCallback(
    private val service: StickerPackDownloadService,
    private val packId: String,
    private val kind: Int,
) : (Any?) -> kotlin.Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // Kind 0 expects a Float progress value; any other argument type throws
            // ClassCastException.
            0 -> service.broadcastStatus(DownloadProgress(arg as Float, packId))
            else -> {
                // Other kinds expect a Throwable, which is logged before the error is broadcast.
                val throwable = arg as Throwable
                Logger.reportThrowable(throwable)
                service.broadcastStatus(DownloadError(packId, throwable))
                // Without a registered receiver, the failure is shown as a message instead.
                if (StickerPackDownloadService.statusReceiver == null) {
                    StickerPackDownloadService.messages.onNext(R.string.mocha_vibes_stickers_download_failed)
                }
            }
        }
    }
}
