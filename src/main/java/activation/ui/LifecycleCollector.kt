package activation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast

/**
 * Runs the fragment's started-state work once its lifecycle is at least STARTED.
 */
internal class LifecycleCollector(
    private val fragment: ActivationBenefitsFragment,
) {
    suspend fun collect() {
        // The block is empty, so this only suspends until the lifecycle reaches STARTED.
        fragment.lifecycle.whenStateAtLeast(
            Lifecycle.State.STARTED
        ) {
        }
    }
}
