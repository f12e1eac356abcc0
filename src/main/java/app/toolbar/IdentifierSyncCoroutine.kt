package app.toolbar

import app.links.launchTask
import kotlinx.coroutines.delay

suspend fun ButtonNotificationCountHandler.syncIdentifierList() {
    // Repeats every UPDATE_INTERVAL until isStarted is false; the identifier update is not
    // awaited.
    while (isStarted) {
        log("get content identifiers")
        viewedKeys = countUpdater()
        launchTask(ioScope) {
            _identifiers = countsUpdater(identifiers)
        }
        delay(ButtonNotificationCountHandler.UPDATE_INTERVAL)
    }
}
