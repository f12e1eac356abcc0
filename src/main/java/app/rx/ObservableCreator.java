package app.rx;

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.Vibe;

import java.util.List;

import app.vibes.VibeDownloader;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

/**
 * The sources the sticker code creates observables from, chosen by kind. Kind 6 downloads one
 * sticker pack: the pack's vibes from the vibes repository, each vibe's creatives saved by the
 * downloader under files/vibes/&lt;pack id&gt;; it emits the share of vibes done (0..1) after each.
 */
public final class ObservableCreator implements ObservableOnSubscribe<Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ObservableCreator(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        if (kind != 6) {
            throw new IllegalArgumentException("kind " + kind);
        }
        VibeDownloader downloader = (VibeDownloader) first;
        String packId = (String) second;
        Vibe.Type type = (Vibe.Type) third;
        Intrinsics.checkNotNullParameter(packId, "packId");
        try {
            @SuppressWarnings("unchecked")
            List<Vibe> vibes = (List<Vibe>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> com.qualeren.sdk.vibes.VibesQueriesKt.fetchVibeList(MochaSdk.INSTANCE.Vibes(), type, packId, continuation));
            int total = vibes.size();
            for (int i = 0; i < total; i++) {
                downloader.downloadCreatives(vibes.get(i), packId);
                emitter.onNext((i + 1) / (float) total);
            }
            emitter.onComplete();
        } catch (Throwable error) {
            emitter.tryOnError(error);
        }
    }
}
