/*
 * Works out the upgrade screen's state on the view model's dispatcher, then publishes it to the
 * view model's state flow back in the calling coroutine's context.
 */
package sheet

import app.sheet.AdFree
import app.sheet.AdPreferences
import app.sheet.LockedState
import app.sheet.UpgradeStatusChecker
import app.sheet.UpgradeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation

/**
 * Puts the upgrade screen's state into the view model: AdFree with the minutes left while the user
 * is ad-free, Locked otherwise.
 */
class UpgradeStateCollector(
    private val viewModel: UpgradeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = withContext(viewModel.dispatcher) {
            if ((viewModel.statusChecker as UpgradeStatusChecker).isAdFree()) {
                val lastClick = (viewModel.adPreferences as AdPreferences).prefs.getLong("lastAdFreeClickTime", 0L)
                // Time left is the expiration span minus the time since the last ad-free click: a
                // 3,600,000 ms span clicked 600,000 ms ago leaves 3,000,000 ms, which toMinutes
                // truncates to "50".
                val left = UpgradeViewModel.getExpirationMillis(viewModel) - (System.currentTimeMillis() - lastClick)
                AdFree(TimeUnit.MILLISECONDS.toMinutes(left).toString())
            } else {
                LockedState.INSTANCE
            }
        }
        viewModel.upgradeStateFlow.value = state
    }
}
