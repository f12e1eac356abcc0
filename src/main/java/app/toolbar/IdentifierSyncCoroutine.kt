package app.toolbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
suspend fun ButtonNotificationCountHandler.syncIdentifierList() {
    // Repeats every UPDATE_INTERVAL until isStarted is false: the current content identifiers are
    // fetched, then the badge is recounted against the ones already viewed.
    while (isStarted) {
        log("get content identifiers")
        viewedKeys = (countUpdater as suspend () -> Set<String>).invoke()
        launchBadgeUpdate()
        delay(ButtonNotificationCountHandler.UPDATE_INTERVAL)
    }
}

/** Starts the identifier sync loop on the handler's IO scope. */
fun ButtonNotificationCountHandler.launchIdentifierSync(): Job = ioScope.launch { syncIdentifierList() }

/** Recounts the button's badge on the handler's main scope. */
@Suppress("UNCHECKED_CAST")
fun ButtonNotificationCountHandler.launchBadgeUpdate(): Job =
    updateLock.launch(block = BadgeCountUpdateCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
