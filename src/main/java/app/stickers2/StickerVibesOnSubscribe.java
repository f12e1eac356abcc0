package app.stickers2;

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.Vibe;

import java.util.ArrayList;
import java.util.List;

import app.vibes.VibeDownloader;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

/**
 * The sticker stream of the panel and the stickers button: the vibes of one type from the vibes
 * repository, each with its creatives fetched into files/vibes/&lt;vibe id&gt; by the downloader
 * (a vibe whose creatives cannot be stored is passed on as it came).
 */
public final class StickerVibesOnSubscribe implements ObservableOnSubscribe<List<Vibe>> {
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
    public void subscribe(ObservableEmitter<List<Vibe>> emitter) {
        try {
            List<Vibe> vibes = (List<Vibe>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> MochaSdk.INSTANCE.Vibes().fetchVibes(type, continuation));
            ArrayList<Vibe> local = new ArrayList<>();
            for (Vibe vibe : vibes) {
                Vibe saved = null;
                try {
                    saved = downloader.downloadCreatives(vibe, vibe.getId());
                } catch (java.io.IOException error) {
                    android.util.Log.w("StickerVibes", "creatives of " + vibe.getId() + " not stored", error);
                }
                local.add(saved != null ? saved : vibe);
            }
            emitter.onNext(local);
            emitter.onComplete();
        } catch (Throwable error) {
            emitter.tryOnError(error);
        }
    }
}
