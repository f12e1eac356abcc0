package app.stickers2;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.g_2;

import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService;

import io.reactivex.disposables.Disposable;

import nm.k_2;

import app.search.InvokeConsumer;

import app.datastore.CallbackAdapter;

public final class StickerDownloadObserver implements g_2 {
    public Disposable subscription;
    public final k_2 target;

    public StickerDownloadObserver(CallbackAdapter callbackAdapter) {
        this.target = callbackAdapter;
    }

    @Override
    public final void a(f0_2 owner) {
    }

    @Override
    public final void b(f0_2 owner) {
    }

    @Override
    public final void e(f0_2 owner) {
    }

    @Override
    public final void onDestroy(f0_2 owner) {
    }

    /**
     * Subscribes again on every start; statusSubject events reach the target through
     * InvokeConsumer kind 5.
     */
    @Override
    public final void onStart(f0_2 owner) {
        this.subscription = StickerPackDownloadService.statusSubject.subscribe(new InvokeConsumer(5, this.target));
    }

    @Override
    public final void onStop(f0_2 owner) {
        // Each stop disposes the subscription made by the matching start, so no events reach the
        // target while stopped. The field is not cleared, but the next start overwrites it.
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
