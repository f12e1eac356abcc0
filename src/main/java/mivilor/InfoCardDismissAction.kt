/*
 * Runs as a no-argument function that hides the presenter's info card, tracks the close tap,
 * writes 3 under info_item_show_count and rebuilds the adapter list.
 */
package mivilor

import app.analytics2.AnalyticsEvent

/** Closes the info card for good and refreshes the list without it. */
class InfoCardDismissAction(
    private val presenter: MiviLorPresenter,
) : () -> Unit {

    override fun invoke() {
        // Without both items and a filter item nothing happens: no event, no flag change and no
        // preference write.
        val items = presenter.items ?: return
        val filterItem = presenter.filterItem ?: return

        presenter.infoScreen?.also {
            AnalyticsEvent.buildButtonTappedEvent(
                buttonName = "close info card",
                screen = it,
            ).also { event -> presenter.analytics.track(event, false) }
        }
        presenter.showInfoCard = false
        presenter.sharedPreferences.value.edit()
            .putInt("info_item_show_count", 3)
            .apply()
        presenter.updateAdapter(filterItem, items)
    }
}
