/*
 * Page-change callback for the slide pager: it marks the new page in the indicator and may restart
 * the slide timer.
 */
package activation.ui

internal class SlidePageListener(private val fragment: ActivationBenefitsFragment) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        with(fragment) {
            binding.indicator.setSelected(position)
            with(viewModel) {
                val s = slidesAdapter.slides[position]
                // Repeated callbacks for an equal slide keep the running timer instead of
                // disposing and rescheduling it.
                if (s != slide) {
                    slide = s
                    timerDisposable?.dispose()
                    scheduleActivation()
                }
            }
        }
    }
}
