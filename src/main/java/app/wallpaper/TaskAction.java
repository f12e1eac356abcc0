/*
 * Runs one of three deferred jobs as an RxJava Action, chosen by an id and applied to an untyped
 * target. Id 0 dismisses a wallpaper controller's dialog. Id 1 switches that dialog to its
 * finished state and schedules id 0 to run three seconds later. Any other id refreshes a search
 * panel presenter. The target must have the type its id expects, or the cast throws
 * ClassCastException.
 */
package app.wallpaper;

import kotlin.jvm.internal.Intrinsics;
import com.aitype.android.theme.twcolorsoundskeyboard.R;

import app.databinding.WallpaperSetBinding;
import app.search.SearchPanelPresenter;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

public final class TaskAction implements Action {
    public final int taskId;
    public final Object target;

    /**
     * Arguments come as target then id; WallpaperController passes id 1 as the success callback of
     * setWallpaper.
     */
    public TaskAction(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        Object obj = this.target;
        switch (this.taskId) {
            case 0:
                WallpaperController wallpaperController = (WallpaperController) obj;
                Intrinsics.checkNotNullParameter(wallpaperController, "this$0");
                WallpaperSetDialogHost wallpaperSetDialogHost = wallpaperController.dialog;
                // With no dialog attached nothing happens; the host is cast to WallpaperSetDialog,
                // so any other host type throws.
                if (wallpaperSetDialogHost != null) {
                    ((WallpaperSetDialog) wallpaperSetDialogHost).dismiss();
                    return;
                }
                return;
            case 1:
                WallpaperController wallpaperController2 = (WallpaperController) obj;
                Intrinsics.checkNotNullParameter(wallpaperController2, "this$0");
                WallpaperSetDialogHost wallpaperSetDialogHost2 = wallpaperController2.dialog;
                if (wallpaperSetDialogHost2 != null) {
                    WallpaperSetBinding wallpaperSetBinding = ((WallpaperSetDialog) wallpaperSetDialogHost2).binding;
                    // When the binding is null the screen update is skipped, but the timed close
                    // below is still scheduled.
                    if (wallpaperSetBinding != null) {
                        // 8 is View.GONE and 0 is View.VISIBLE, so the spinner and hint hide while
                        // the done text and button appear.
                        wallpaperSetBinding.progressBar.setVisibility(8);
                        wallpaperSetBinding.statusText.setText(R.string.main_app_themes_wallpapers_done);
                        wallpaperSetBinding.hintText.setVisibility(8);
                        wallpaperSetBinding.doneButton.setVisibility(0);
                    }
                }
                // Close the dialog a few seconds after showing the "done" state
                Disposable subscribe = Completable.timer(3L, TimeUnit.SECONDS).subscribe(new TaskAction(wallpaperController2, 0));
                // The composite must already be set, or an uninitialized-property exception is
                // thrown. Once the timer is added, disposing the composite cancels a close that is
                // still pending.
                CompositeDisposable compositeDisposable = wallpaperController2.compositeDisposable;
                if (compositeDisposable != null) {
                    compositeDisposable.add(subscribe);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
                    throw null;
                }
            // Every id other than 0 and 1 lands here.
            default:
                ((SearchPanelPresenter) obj).refreshSearch();
                return;
        }
    }
}
