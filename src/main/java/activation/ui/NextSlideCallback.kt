package activation.ui

/**
 * Fired by the view model's slide timer: moves the benefits pager of the screen it waits on to
 * the next slide (the pager's page listener then schedules the timer again).
 */
internal class NextSlideCallback(
    private val viewModel: ActivationViewModel,
) : (Any?) -> Unit {
    override fun invoke(tick: Any?) {
        (viewModel.pendingRoute as? ActivationBenefitsFragment)?.run { binding.viewPager.showNextPage() }
    }
}
