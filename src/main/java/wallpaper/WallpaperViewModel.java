/*
 * Wallpaper list model holding its collaborators, a main-thread coroutine scope, an RxJava
 * disposable bag and the current load state. refresh launches a LoadWallpapersCoroutine bound to
 * this model in that scope and returns its Job.
 */
package wallpaper;

import kotlin.jvm.internal.Intrinsics;
import app.di2.DispatcherPair;
import app.links.CoroutineLaunchKt;
import app.links.Preferences;
import app.network2.NetworkMonitor;

import emoji.EmojiCache;

import kotlinx.coroutines.Job;

import io.reactivex.disposables.CompositeDisposable;

public final class WallpaperViewModel extends WallpapersViewModelHolder {
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public WallpapersView view;
    public final Preferences schedulers;
    public final NetworkMonitor networkObserver;
    public final EmojiCache errorPresenter;
    public final DispatcherPair vibesSyncStatusContent;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final CompositeDisposable disposables;
    /**
     * Starts as None; together with view it is the only mutable state here.
     */
    public WallpapersLoadState state;

    public WallpaperViewModel(final Preferences schedulers, final NetworkMonitor networkObserver, final EmojiCache errorPresenter, final DispatcherPair vibesSyncStatusContent) {
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(networkObserver, "networkObserver");
        Intrinsics.checkNotNullParameter(errorPresenter, "errorPresenter");
        Intrinsics.checkNotNullParameter(vibesSyncStatusContent, "vibesSyncStatusContent");
        this.schedulers = schedulers;
        this.networkObserver = networkObserver;
        this.errorPresenter = errorPresenter;
        this.vibesSyncStatusContent = vibesSyncStatusContent;
        this.scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        this.disposables = new CompositeDisposable();
        this.state = WallpapersLoadState.None;
    }

    /**
     * Each call launches a new coroutine without cancelling earlier ones, so refreshes can
     * overlap; the caller can use the returned Job to cancel or wait.
     */
    public final Job refresh() {
        final LoadWallpapersCoroutine block = new LoadWallpapersCoroutine(this, null);
        return CoroutineLaunchKt.launch(this.scope, null, block, 3);
    }
}
