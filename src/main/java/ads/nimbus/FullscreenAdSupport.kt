package ads.nimbus

import com.qualeren.keyboard.framework.ads.NimbusFullscreenAdActivity
import com.qualeren.sdk.adverts.NimbusAdvertEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The fullscreen ad's two event handlers by kind: 0 = the activity's view events (close finishes it),
 * 1 = the ad controller's events for [receiver], the ScreenState.
 */
internal fun NimbusEventHandler(receiver: Any, kind: Int): suspend (Any?) -> Unit {
    if (kind == 0) {
        val handler = NimbusViewEventHandler(receiver as NimbusFullscreenAdActivity)
        return { event -> handler(event as NimbusFullscreenAdViewEvent) }
    }
    val handler = NimbusEventHandler(receiver as ScreenState)
    return { event -> handler(event as NimbusAdvertEvent) }
}

/** Sends [value] to the collectors of this flow, waiting for them as emit does. */
suspend fun <T> MutableSharedFlow<T>.send(value: T) = emit(value)

internal fun NimbusFullscreenAdActivity.removeOpenTransition() = AdsUtils.removeOpenTransition(this)

internal fun NimbusFullscreenAdActivity.removeCloseTransition() = AdsUtils.removeCloseTransition(this)
