package uh

import android.content.Context
import android.view.View
import app.ads.nimbus.NimbusAdView
import app.ads.view.ActiveViewProvider
import app.ads.view.LoadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The Nimbus banner above the keyboard. The banner asks for its ad once it is attached; a failed
 * load marks this provider FAILED, so the controller picks another view until destroy resets it.
 */
class AdAboveKbProvider(private val context: Context) : ActiveViewProvider {
    private val statusFlow = MutableStateFlow(LoadState.INIT)
    private var adView: NimbusAdView? = null

    override fun getView(): View? = adView

    override fun getStatus(): StateFlow<LoadState> = statusFlow.asStateFlow()

    override fun prepare() {
        adView = NimbusAdView(context).apply {
            adFailedListener = { _: Any? -> statusFlow.value = LoadState.FAILED }
        }
    }

    override fun start() {}

    override fun destroy() {
        adView?.removeAllViews()
        adView = null
        statusFlow.value = LoadState.INIT
    }

    override fun toString(): String = "${AdAboveKbProvider::class.java.simpleName}[${hashCode()}]"
}
