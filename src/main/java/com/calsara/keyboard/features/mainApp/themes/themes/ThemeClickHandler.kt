/*
 * Handles a tap on a theme tile and its index: it logs an analytics event, then either downloads a
 * downloadable theme or opens the picker for any other theme. Download state lives on the
 * presenter in selectedItem, pendingDisposable and disposables, and progress reaches the tile
 * through its state plus a property change notification.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.theme.DownloadableTheme
import app.theme.ThemeDownloader

internal class ThemeClickHandler(
    private val receiver: ItemClickHandler
) : (ThemeItem, Int) -> Unit {
    override fun invoke(item: ThemeItem, i: Int) {
        val presenter = receiver
        // A tap on a tile whose download is already running (state is ThemeCallbackState) is
        // ignored entirely, analytics included.
        item.takeIf { it.state !is ThemeCallbackState }?.let { themeItem ->
            presenter.analyticsSink.track(
                AnalyticsEvent.buildButtonTappedEvent(
                    buttonName = themeItem.item.id,
                    screen = AnalyticsScreen.APP_THEMES,
                    index = i
                ),
                false
            )

            // Without a disposables container nothing past analytics happens.
            // CompositeDisposable.remove also disposes the removed subscription, so a new tap
            // cancels the previous download.
            presenter.disposables?.let { disposables ->
                presenter.pendingDisposable
                    ?.also(disposables::remove)

                // The tile of the cancelled download goes back to Download so it stops showing
                // progress.
                presenter.selectedItem?.let { selectedItem ->
                    selectedItem.state = SelectionState.Download
                    // Data binding id of the changed property
                    selectedItem.notifyPropertyChanged(12)
                }

                when (val theme = themeItem.item) {
                    is DownloadableTheme -> {
                        presenter.selectedItem = themeItem
                        themeItem.apply {
                            state = ThemeCallbackState(progress = 0f)
                        }

                        themeItem.notifyPropertyChanged(12)
                        // The tile shows the progress; once installed the list reloads and the
                        // theme shows as local.
                        presenter.pendingDisposable = presenter.repository.downloadTheme(theme, ThemeDownloader(theme.url))
                            .observeOn(presenter.scheduler.mainScheduler)
                            .subscribe({ progress ->
                                themeItem.state = ThemeCallbackState(progress = progress)
                                themeItem.notifyPropertyChanged(12)
                            }, {
                                // On failure the tile returns to Download, so it can be tapped
                                // again, and the listener shows an error.
                                presenter.selectedItem = null
                                themeItem.state = SelectionState.Download
                                themeItem.notifyPropertyChanged(12)
                                presenter.listener?.showDownloadableThemesFailedError()
                            }, {
                                // On completion the selection is cleared and the presenter
                                // refreshes.
                                presenter.selectedItem = null
                                presenter.refresh()
                            })
                            .also(disposables::add)
                    }
                    else -> {
                        // The isPickerShown flag stops a repeat tap from opening a second picker.
                        if (!presenter.isPickerShown) {
                            presenter.isPickerShown = true
                            presenter.listener?.showPicker(item = themeItem)
                        }
                    }
                }
            }
        }
    }
}
