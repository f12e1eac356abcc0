package activation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the fragment's started-state work once its lifecycle is at least STARTED.
 */
internal class LifecycleCollector(
    private val fragment: ActivationBenefitsFragment,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun collect() {
        // The work (ViewModelInitCoroutine) loads the slides once, schedules the slide timer and
        // hands the fragment to the view model.
        fragment.lifecycle.whenStateAtLeast(
            Lifecycle.State.STARTED,
            ViewModelInitCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit,
        )
    }
}
