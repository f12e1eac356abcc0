package app.stickers2

import app.rx.ObservableCreator
import app.vibes.VibeDownloader
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService
import com.qualeren.sdk.Vibe
import io.reactivex.Observable

/**
 * Builds the download of one sticker pack: progress and errors go to [StickerDownloadCallback],
 * termination and completion to [PackCompletionAction], and failures are retried with backoff.
 */
internal class PackDownloadPipeline(private val service: StickerPackDownloadService) : io.reactivex.functions.Function<String, Observable<Any>> {
    override fun apply(arg: String): Observable<Any> {
        val packId = arg as String
        val service = service
        val repository = service.repository as VibeDownloader
        val download = Observable.create(ObservableCreator(6, repository, packId, Vibe.Type.STICKER))
        val onProgress = StickerDownloadCallback(service, packId, 0)
        val onError = StickerDownloadCallback(service, packId, 1)
        return download
            .doOnNext { onProgress(it) }
            .doOnError { onError(it) }
            .doOnTerminate(PackCompletionAction(0, service, packId))
            .doOnComplete(PackCompletionAction(1, service, packId))
            .retryWhen { BackoffLambda.backoff(it) as Observable<*> }
    }
}
