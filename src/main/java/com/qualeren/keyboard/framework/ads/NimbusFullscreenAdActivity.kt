/*
 * Shows a fullscreen interstitial ad in a bare activity with window transitions suppressed.
 * onCreate builds a ScreenState from the plugin component and connects two event streams to the
 * activity's scope. Screen-state events are handled against the activity, and the ad controller's
 * events are handled against the screen state. It then logs a request event and keeps the
 * controller, so onDestroy can cancel both scopes and destroy it.
 */
package com.qualeren.keyboard.framework.ads

import android.app.Activity
import android.os.Build
import android.os.Bundle
import ads.nimbus.AnalyticsHolder
import ads.nimbus.NimbusEventHandler
import ads.nimbus.ScreenState
import ads.nimbus.removeCloseTransition
import ads.nimbus.removeOpenTransition
import app.analytics2.AnalyticsEvent
import app.links.AppLog
import kotlinx.coroutines.flow.launchIn
import com.bumptech.glide.nimbusPluginComponent
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.adverts.NimbusAdController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.onEach
import java.util.Locale

internal class NimbusFullscreenAdActivity : Activity() {
    var advertController: NimbusAdController? = null
    /**
     * SupervisorJob stops one failing collector from cancelling the other; both run on the main
     * thread until onDestroy.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    lateinit var viewModel: ScreenState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dependencies = nimbusPluginComponent
        val screenState =
            ScreenState(
                AnalyticsHolder(dependencies.metadataList),
                dependencies.dispatchers.main
            )
        viewModel = screenState

        dependencies.adClickedListener.notifyListeners()

        // The extra must hold a valid Vibe.Type ordinal; the lower-cased name of that entry
        // becomes the screen state's detail.
        val vibeType =
            Vibe.Type.entries[intent.getIntExtra("com.qualeren.keyboard.framework.ads.EXTRA_SCREEN_TYPE", -1)]
        screenState.detail = vibeType.name.lowercase(Locale.ROOT)

        screenState.eventFlow.onEach(NimbusEventHandler(this, 0)).launchIn(scope)

        val controller = MochaSdk.Adverts().newFullscreenAdvertController()
        AppLog.logger.verbose("new advertController = ${controller.hashCode()}")
        controller.showInterstitial(this)
        controller.eventChannel.onEach(NimbusEventHandler(screenState, 1)).launchIn(scope)

        val analyticsHolder = viewModel.analyticsHolder
        val requestEvent = AnalyticsEvent("nimbus_request", 0)
        requestEvent.putString("extra", "interstitial")
        analyticsHolder.analytics.logEvent(requestEvent, false)

        advertController = controller

        // On API 34 and above the transition helpers are used; older versions ask for no animation
        // through overridePendingTransition(0, 0).
        if (Build.VERSION.SDK_INT >= 34) {
            removeOpenTransition()
            removeCloseTransition()
        } else {
            overridePendingTransition(
                0,
                0
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.scope.coroutineContext.cancel()
        scope.coroutineContext.cancel()

        AppLog.logger.info("advertController[${advertController?.hashCode() ?: 0}] destroyed")
        advertController?.destroy()
        advertController = null
    }

    override fun onPause() {
        // Transitions are suppressed again here, so leaving the activity also runs without an
        // animation.
        if (Build.VERSION.SDK_INT >= 34) {
            removeOpenTransition()
            removeCloseTransition()
        } else {
            overridePendingTransition(0, 0)
        }
        super.onPause()
    }
}
