/*
 * When this Rx Action runs, it clears the presenter's in-progress tile, marks the tile Available
 * and fetches the theme again by id from the repository. The fetch runs on the I/O scheduler and
 * delivers on the main scheduler, to DownloadCallback on success and to ResetCallback on error.
 * The new subscription takes the place of the presenter's previous download disposable inside its
 * CompositeDisposable, so only the latest fetch is tracked for cancellation.
 */
package app.themes3;

import kotlin.jvm.internal.Intrinsics;

import app.di3.SchedulerProvider;
import app.search.InvokeConsumer;
import app.theme.DownloadableTheme;
import app.theme2.ThemeRepository;
import app.theme3.DownloadState;
import app.theme3.ThemeSelectorView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public final class ThemeDownloadAction implements Action {
    public final ThemesPresenter presenter;
    public final ThemeSelectorView themeView;
    public final DownloadableTheme theme;

    public ThemeDownloadAction(ThemesPresenter themesPresenter, ThemeSelectorView themeSelectorView, DownloadableTheme downloadableTheme) {
        this.presenter = themesPresenter;
        this.themeView = themeSelectorView;
        this.theme = downloadableTheme;
    }

    @Override
    public final void run() {
        ThemesPresenter presenter = this.presenter;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        ThemeSelectorView themeView = this.themeView;
        Intrinsics.checkNotNullParameter(themeView, "$themeView");
        DownloadableTheme theme = this.theme;
        Intrinsics.checkNotNullParameter(theme, "$theme");
        // Cleared before the fetch starts, so it is already null when either callback runs.
        presenter.downloadingTheme = null;
        themeView.setListener(DownloadState.Available);
        Single fetch = ((ThemeRepository)presenter.themesRepo).fetchThemeById(theme.id);
        SchedulerProvider schedulerProvider = (SchedulerProvider)presenter.schedulers;
        // subscribeOn moves the repository call to the I/O scheduler, while observeOn hands its
        // result to the callbacks on the main scheduler.
        Single themeSingle = fetch.observeOn(schedulerProvider.getMainScheduler()).subscribeOn(schedulerProvider.getIoScheduler());
        DownloadCallback downloadCallback = new DownloadCallback(themeView, presenter);
        InvokeConsumer invokeConsumer = new InvokeConsumer(18, downloadCallback);
        ResetCallback resetCallback = new ResetCallback(presenter, 0);
        Disposable disposable = themeSingle.subscribe(invokeConsumer, new InvokeConsumer(19, resetCallback));
        // Replace the disposable of an earlier download
        Disposable previous = presenter.downloadDisposable;
        if (previous != null) {
            CompositeDisposable disposables = presenter.compositeDisposable;
            // compositeDisposable is created in onAttach, so this fails if that has not run.
            if (disposables == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
                throw null;
            }

            // CompositeDisposable.remove also disposes what it removes, so an earlier fetch that
            // has not finished is cancelled.
            disposables.remove(previous);
        }

        // Recorded so that the next run of this action can find and remove it.
        presenter.downloadDisposable = disposable;
        CompositeDisposable compositeDisposable = presenter.compositeDisposable;
        if (compositeDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
            throw null;
        } else {
            // Tracked here so that onDetach's dispose cancels a pending fetch.
            compositeDisposable.add(disposable);
        }
    }
}
