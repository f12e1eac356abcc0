/*
 * Sets the device wallpaper in the background and reports progress through an attached dialog
 * host. setWallpaper wraps a download job in a Completable, runs it on the IO scheduler and
 * delivers the result on the main scheduler. Subscription, success and error each go to a separate
 * callback object that refers back to this controller. The dialog and compositeDisposable fields
 * are set from outside, and compositeDisposable must be set before setWallpaper runs.
 */
package app.wallpaper;

import kotlin.jvm.internal.Intrinsics;
import android.app.WallpaperManager;

import app.di3.SchedulerProvider;
import emoji.EmojiCache;
import app.errors.ActionConsumer;
import app.links.Preferences;

import com.calsara.keyboard.CalsaraApplication;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class WallpaperController {
    public CompositeDisposable compositeDisposable;
    public WallpaperSetDialogHost dialog;
    public boolean loading;
    public String pendingWallpaper;
    /** Set once the wallpaper is on the screens, so a dialog resumed after that closes. */
    public boolean wallpaperSet;
    public final Preferences schedulers;
    public final EmojiCache themeSource;
    public final WallpaperManager wallpaperManager;

    /**
     * The preferences argument is later cast to SchedulerProvider, so it must be one. The
     * wallpaper manager is fetched once here from the application.
     */
    public WallpaperController(CalsaraApplication calsaraApplication, Preferences preferences, EmojiCache emojiCache) {
        Intrinsics.checkNotNullParameter(calsaraApplication, "context");
        Intrinsics.checkNotNullParameter(preferences, "schedulers");
        this.schedulers = preferences;
        this.themeSource = emojiCache;
        this.wallpaperManager = WallpaperManager.getInstance(calsaraApplication);
    }

    /** The wallpaper to set (the dialog's "wallpaper_url" argument). */
    public final String getUrl() {
        return this.pendingWallpaper;
    }

    public final void setUrl(String url) {
        this.pendingWallpaper = url;
    }

    public final void setWallpaper(WallpaperRequest wallpaperRequest) {
        // loading is set before subscribing, so it is already true if the job fails at once; this
        // method does not clear it.
        this.loading = true;
        Completable subscribeOn = Completable.create(new WallpaperDownload(this, wallpaperRequest)).subscribeOn(((SchedulerProvider) this.schedulers).getIoScheduler());
        Scheduler mainScheduler = ((SchedulerProvider) this.schedulers).getMainScheduler();
        // On success, TaskAction id 1 shows the done state and closes the dialog three seconds
        // later. Subscription and error go to WallpaperSetCallback ids 0 and 1, through consumer
        // kinds 17 and 18.
        Disposable subscribe = subscribeOn.observeOn(mainScheduler).doOnSubscribe(new ActionConsumer(17, new WallpaperSetCallback(this, 0))).subscribe(new TaskAction(this, 1), new ActionConsumer(18, new WallpaperSetCallback(this, 1)));
        // Adding the subscription to the composite lets the owner cancel the work by disposing it.
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        if (compositeDisposable != null) {
            compositeDisposable.add(subscribe);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
            throw null;
        }
    }
}
