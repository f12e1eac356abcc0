package com.calsara.keyboard.features.mainApp.themes.themes

import io.reactivex.disposables.CompositeDisposable

internal class ThemesLoadTask(
    private val presenter: ItemClickHandler,
    private val disposables: CompositeDisposable,
    private val page: Int,
    private val view: ThemesLayoutListener
) : Function0<Unit> {
    override fun invoke() {
        // Themes are loaded on the io scheduler and delivered on the main one. Handler 0 receives
        // values and handler 1 receives the error.
        // The bundled and the installed themes first, then the ones that can still be downloaded.
        presenter.repository.observeThemes()
            .zipWith(presenter.repository.loadInstalledThemes()) { bundled, installed -> bundled + installed }
            .zipWith(presenter.repository.loadAllThemes()) { local, downloadable -> local + downloadable }
            .observeOn(presenter.scheduler.mainScheduler)
            .subscribeOn(presenter.scheduler.ioScheduler)
            .subscribe(ThemesLoadHandler(0, presenter, view, page)::invoke, ThemesLoadHandler(1, presenter, view, page)::invoke).also(disposables::add)
    }
}
