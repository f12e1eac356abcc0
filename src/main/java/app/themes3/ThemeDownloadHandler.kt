/*
 * Handles a tap on a theme item according to its download state. An item that is already
 * downloading is ignored; every other tap is reported to analytics with the item's index. A
 * selected or available theme is applied. A downloadable theme starts a repository download on the
 * IO scheduler, with results delivered on the main scheduler. The failure banner is hidden after
 * any handled tap.
 */
package app.themes3

import android.view.View
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.theme.DownloadableTheme
import app.theme.ThemeDownloader
import app.theme2.ThemeRepository
import app.theme3.DownloadState
import app.theme3.ThemeSelectorView

class ThemeDownloadHandler(private val presenter: ThemesPresenter) :
    (ThemeSelectorView, Int) -> Unit {
    override fun invoke(f: ThemeSelectorView, intValue: Int) {
        // The Downloading case returns before the banner is hidden, so a repeated tap changes
        // nothing.
        if (f.listener != DownloadState.Downloading) {
            presenter.analytics.sendEvent(
                AnalyticsEvent.buildButtonTappedEvent(
                    f.model.analyticsId(),
                    AnalyticsScreen.THEMES,
                    index = intValue
                ),
                false
            )
        }
        when (f.listener) {
            DownloadState.Downloading -> {
                // a download is already running
                return
            }

            DownloadState.Selected, DownloadState.Available -> {
                presenter.themeScreen?.let { (it as ThemesView).applyTheme(f) }
            }

            DownloadState.Downloadable -> {
                // Only one download runs at a time: the previous subscription is dropped, and the
                // previously downloading item goes back to Downloadable. The new item is then
                // marked Downloading, and its disposable is tracked both on the presenter and in
                // the composite.
                presenter.downloadDisposable?.let(presenter.compositeDisposable::remove)
                val current = presenter.downloadingTheme
                current?.run {
                    current.listener = DownloadState.Downloadable
                    current.notifyPropertyChanged(12)
                }
                val theme = f.model as DownloadableTheme
                presenter.downloadingTheme = f
                f.listener = DownloadState.Downloading
                f.notifyPropertyChanged(12)
                val downloader = ThemeDownloader(theme.url)
                presenter.downloadDisposable =
                    (presenter.themesRepo as ThemeRepository).downloadTheme(theme, downloader)
                        .observeOn(presenter.schedulers.mainScheduler)
                        .subscribeOn(presenter.schedulers.ioScheduler)
                        .subscribe(
                            IgnoreFloatCallback,
                            DownloadCallback(presenter, f),
                            ThemeDownloadAction(presenter, f, theme)
                        )
                        .also(presenter.compositeDisposable::add)

            }

            else -> Unit
        }

        // Runs for the Selected, Available, Downloadable and unlisted states alike.
        presenter.themeScreen?.let {
            (it as ThemesView).binding.failedMessage.visibility = View.GONE
        }

        return
    }
}
