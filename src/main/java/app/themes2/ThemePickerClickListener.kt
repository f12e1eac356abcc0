package app.themes2

import android.view.View
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen

/**
 * The picker's clicks: kind 0, the bordered row, flips the switch; kind 1, the apply button,
 * selects the shown theme for the keyboard and closes the picker.
 */
class ThemePickerClickListener(
    private val fragment: ThemePickerFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.binding?.themePickerSwitch?.toggle()
            else -> {
                val presenter = fragment.presenter
                if (presenter.apply()) {
                    presenter.analytics.track(
                        AnalyticsEvent.buildButtonTappedEvent("apply", AnalyticsScreen.APP_THEME, presenter.themeId),
                        false,
                    )
                    fragment.dismiss()
                }
            }
        }
    }
}
