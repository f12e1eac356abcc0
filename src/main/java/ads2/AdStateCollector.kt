/*
 * Logs each incoming admob ad state and turns it into a load state that it emits on the host's
 * shared loadState.
 */
package ads2

import ads.admob.AdState
import app.ads.view.LoadState
import app.links.AppLog

class AdStateCollector(
    private val host: SelectionState
) {

    suspend fun collect(
        adState: AdState
    ) {
        AppLog.logger.warning("new admob data state $adState")
        // Only FAILED maps to FAILED; every other ad state resets the load state to INIT.
        if (adState == AdState.FAILED) {
            AppLog.logger.warning("failed to load ads. refresh")
            host.loadState.emit(LoadState.FAILED)
        } else {
            host.loadState.emit(LoadState.INIT)
        }
    }
}
