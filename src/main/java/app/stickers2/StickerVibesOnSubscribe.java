package app.stickers2;

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.Pack;
import com.qualeren.sdk.Vibe;

import java.util.List;

import app.vibes.VibeDownloader;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

/**
 * The sticker stream of the panel and the stickers button: the packs of one vibe type that the
 * vibes repository lists (the button shows whether there are any; the panel reloads on each). The
 * packs' stickers are fetched into files/vibes/&lt;pack id&gt; by the downloader when a pack is
 * downloaded (see {@link app.rx.ObservableCreator}).
 */
public final class StickerVibesOnSubscribe implements ObservableOnSubscribe<List<Pack>> {
    public final VibeDownloader downloader;
    public final Vibe.Type type;

    public StickerVibesOnSubscribe(VibeDownloader downloader, Vibe.Type type) {
        Intrinsics.checkNotNullParameter(downloader, "downloader");
        Intrinsics.checkNotNullParameter(type, "type");
        this.downloader = downloader;
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribe(ObservableEmitter<List<Pack>> emitter) {
        try {
            List<Pack> packs = (List<Pack>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> MochaSdk.INSTANCE.Vibes().fetchVibes(type, continuation));
            emitter.onNext(packs);
            emitter.onComplete();
        } catch (Throwable error) {
            emitter.tryOnError(error);
        }
    }
}
