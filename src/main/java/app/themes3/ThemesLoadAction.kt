/*
 * Subscribes to the repository's theme stream and pushes each emission into the view as theme
 * items. Any error switches the view to its error feedback. The subscription is added to the
 * presenter's composite so that it is disposed with the others.
 */
package app.themes3

import app.theme2.ThemeRepository

class ThemesLoadAction(
    private val themeScreen: ThemeListItem,
    private val presenter: ThemesPresenter,
) : ThemesSearchScreen {

    override fun invoke() {
        (presenter.themesRepo as ThemeRepository).observeThemes()
            .observeOn(presenter.schedulers.mainScheduler)
            .subscribeOn(presenter.schedulers.ioScheduler)
            .subscribe(
                { themes -> (themeScreen as ThemesView).setItems(ThemesPresenter.toThemeViews(presenter, themes)) },
                { (themeScreen as ThemesView).showErrorFeedback() }
            )
            .also { presenter.compositeDisposable.add(it) }
    }
}
