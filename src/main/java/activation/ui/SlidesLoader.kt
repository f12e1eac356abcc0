/*
 * Groups the repository's activation benefits into slides of three, installs them on the
 * fragment's pager and reports the slides screen.
 */
package activation.ui

import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.analytics2.AnalyticsEvent
import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig

internal class SlidesLoader(private val viewModel: ActivationViewModel) {
    /** Loads the slides in the view model's scope. */
    fun launch(): Job = viewModel.viewModelScope.launch { load() }

    suspend fun load() {
        // chunked(3) leaves a shorter last slide when the count is not a multiple of three, e.g. 7
        // benefits become slides of 3, 3 and 1 items.
        val slides = viewModel.kbConfigRepository.loadActivationConfig().chunked(3).map { items -> KeyboardActivationConfig.Slide(items)
        }
        // When pendingRoute is null, the pager setup is skipped but the screen event is still
        // tracked; a value of any other type fails the cast.
        viewModel.pendingRoute?.also {
            with(it as ActivationBenefitsFragment) {
                binding.apply {
                    slidesAdapter = SlidesAdapter(slides)
                    viewPager.adapter = slidesAdapter
                    indicator.setCount(slides.size)
                    indicator.setSelected(0)
                }
            }
        }
        viewModel.analytics.track(
            AnalyticsEvent.buildScreenShownEvent(AnalyticsScreen.MARKETING_SLIDES, null), false
        )
    }
}
