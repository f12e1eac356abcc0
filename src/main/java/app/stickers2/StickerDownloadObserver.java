/*
 * Ties a subscription on the download service's status subject to the start and stop half of an
 * owner's lifecycle. onStart subscribes and hands each emission to the wrapped callback, and
 * onStop disposes the subscription. The other lifecycle callbacks do nothing.
 */
package app.stickers2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import app.search.InvokeConsumer;

import app.datastore.CallbackAdapter;

public final class StickerDownloadObserver implements DefaultLifecycleObserver {
    public Disposable subscription;
    /**
     * The callback adapter that receives each status emission, wrapped in an InvokeConsumer of
     * kind 5.
     */
    public final Function1 target;

    public StickerDownloadObserver(CallbackAdapter callbackAdapter) {
        this.target = callbackAdapter;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Each start overwrites the field, so a new subscription relies on onStop having disposed
        // the previous one; otherwise the old reference is lost while it stays subscribed.
        this.subscription = StickerPackDownloadService.Companion.getStatusSubject().subscribe(new InvokeConsumer(5, this.target));
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        Disposable disposable = this.subscription;
        // The field is null when onStop comes without an earlier onStart.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
