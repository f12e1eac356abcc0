/*
 * Receives the outcome of a themes load for one page: case 0 gets the loaded theme list, any other
 * case means an error whose value is not read. On success themes whose id is already in
 * presenter.items are dropped, the rest become items appended to both presenter.items and
 * presenter.rows, and the rows go to the view.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import com.aitype.android.theme.twcolorsoundskeyboard.R
import app.theme.KeyboardTheme2

internal class ThemesLoadHandler(
    private val caseIndex: Int,
    private val presenter: ItemClickHandler,
    private val view: ThemesLayoutListener,
    private val page: Int
) : (Any?) -> Unit {
    override fun invoke(entityThemes : Any?) {
        when (caseIndex) {
            // An empty result, or one with no new themes, leaves rows and the view unchanged.
            0 -> run { (entityThemes as List<KeyboardTheme2>)
                .takeIf { it.isNotEmpty() }
                ?.filterNot { theme -> presenter.items.any { item -> item.item.id == theme.id } }
                ?.let(presenter::createItems)
                ?.takeIf(List<ThemeListItem>::isNotEmpty)
                ?.let { items ->
                    presenter.items.addAll(items)
                    presenter.disposables?.let { disposables ->
                        presenter.repository.setOnThemesUpdatedListener {
                            presenter.refresh(disposables)
                        }
                    }
                    presenter.rows.apply {
                        if (page == 0) add(
                            element = ThemeHeaderItem(R.string.main_app_themes_featured)
                        )
                        addAll(elements = items)
                    }.also(view::setData)
                } }

            else -> run { presenter.rows.apply {
                if (page == 0) {
                    add(element = ThemeHeaderItem(R.string.main_app_themes_featured))
                }
                // On error page 0 gets a header and 6 placeholders, page 1 gets 5, and so on;
                // pages from 6 up get none.
                repeat(times = 6 - page) { add(element = ThemePlaceholder()) }
            }.also(view::setData)

                view.showDownloadableThemesFailedError()}
        }
    }
}
