package app.themes3

class ThemesLoadAction(
    private val themeScreen: ThemeListItem,
    private val presenter: ThemesPresenter,
) : () -> Unit {

    override fun invoke() {
        // Loads on the io scheduler and delivers on main. The disposable joins the presenter's
        // composite so it is cleared with it.
        presenter.themesRepo.observeThemes()
            .observeOn(presenter.schedulers.mainScheduler)
            .subscribeOn(presenter.schedulers.ioScheduler)
            .subscribe(
                { themes -> (themeScreen as ThemesView).setItems(themes) },
                { (themeScreen as ThemesView).showErrorFeedback() }
            )
            .also { presenter.compositeDisposable.add(it) }
    }
}
