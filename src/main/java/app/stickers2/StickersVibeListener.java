/*
 * Drives the stickers toolbar button's data from the keyboard lifecycle. onStart launches a pack
 * refresh coroutine and subscribes to the repository's sticker stream. onStop cancels the
 * coroutine scope and disposes that subscription. Both pieces of state live on the shared
 * StickersVibesPresenter, and the other callbacks do nothing.
 */
package app.stickers2;

import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.Vibe;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import app.inject.StickerRepository;

import app.search.InvokeConsumer;

import app.links.AppLog;
import app.links.CoroutineLaunchKt;
import app.links.Preferences;

import app.di3.SchedulerProvider;

import app.vibes.VibeDownloader;

import app.ime.bridge.LifecycleListener;


public final class StickersVibeListener implements LifecycleListener {
    public final StickersVibesPresenter presenter;
    public final StickerRepository vibesRepo;
    public final Preferences schedulers;

    public StickersVibeListener(StickersVibesPresenter stickersVibesPresenter, StickerRepository stickerRepository, Preferences preferences) {
        this.presenter = stickersVibesPresenter;
        this.vibesRepo = stickerRepository;
        this.schedulers = preferences;
    }

    @Override
    public final void onNetworkChanged() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onWindowHidden() {
    }

    @Override
    public final void onKeyboardChanged() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
        StickersVibesPresenter stickersVibesPresenter = this.presenter;
        // The refresh is launched in the presenter's mainScope, so the cancel in onStop also ends
        // it.
        CoroutineLaunchKt.launch(stickersVibesPresenter.mainScope, null, new RefreshPacksCoroutine(stickersVibesPresenter), 3);
        Vibe.Type type = Vibe.Type.STICKER;
        VibeDownloader vibeDownloader = (VibeDownloader) this.vibesRepo;
        vibeDownloader.getClass();
        Intrinsics.checkNotNullParameter(type, "type");
        Observable create = Observable.create(new StickerVibesOnSubscribe(vibeDownloader, type));
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        SchedulerProvider schedulerProvider = (SchedulerProvider) this.schedulers;
        // The stream is subscribed on the IO scheduler and delivered on the main scheduler. Each
        // list reaches the presenter through PacksUpdatedReference kind 0, and errors go to
        // AppLog.logger through kind 1, so an error has a handler instead of falling to RxJava's
        // default. The disposable replaces any earlier one on the presenter.
        stickersVibesPresenter.stickersSubscription = create.observeOn(schedulerProvider.getMainScheduler()).subscribeOn(schedulerProvider.getIoScheduler()).subscribe(new InvokeConsumer(8, new PacksUpdatedReference(stickersVibesPresenter, 0)), new InvokeConsumer(9, new PacksUpdatedReference(AppLog.logger, 1)));
    }

    @Override
    public final void onStop() {
        StickersVibesPresenter stickersVibesPresenter = this.presenter;
        // Cancels the Job in the scope's context, which cancels the refresh coroutine and every
        // other child of that scope.
        kotlinx.coroutines.JobKt.cancel(stickersVibesPresenter.mainScope.getCoroutineContext(), null);
        Disposable disposable = stickersVibesPresenter.stickersSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
