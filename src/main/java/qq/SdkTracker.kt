package qq

import app.links.AppLog
import com.qualeren.sdk.events.Event
import core.Mocha

/**
 * The tracker the SDK's background parts (the sync tasks and workers) report to. Errors go to the
 * SDK's error tracker; events are logged with their name.
 */
object SdkTracker {
    fun trackError(error: Throwable) {
        Mocha.ErrorTracker.trackError(error)
    }

    fun trackEvent(event: Event) {
        AppLog.logger.debug("SDK event: ${event.event}")
    }
}

fun sdkTracker(): SdkTracker = SdkTracker
