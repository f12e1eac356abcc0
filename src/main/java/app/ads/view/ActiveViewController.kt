/*
 * Picks at most one of three providers to show a view above the keyboard toolbar, and shows,
 * animates out or hides that view as the lifecycle, screen visibility, network and provider load
 * status change. onStart registers with the screen stack and collects network changes in a
 * main-thread scope. Each network event, visibility change, pause or window hide reruns
 * updateActiveView, which picks a provider by fixed priority and, in portrait with no screen open,
 * attaches, starts and watches it. onStop cancels collection, unregisters and hides, and hide
 * destroys every provider.
 */
package app.ads.view

import android.animation.ValueAnimator
import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.bumptech.glide.c_2
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.internal.unboxOrZero
import com.qualeren.sdk.ump.di.UmpComponentImpl as ConsentComponentImpl
import com.qualeren.sdk.ump.internal.UmpConsentManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import kotlinx.coroutines.rx2.asFlow

import app.di2.isPortrait

import ads2.AdmobViewProvider

import app.chat.screen.ChatScreenView

import app.links.AppLog
import app.errors.ErrorHandlers

import app.datastore.FlowWrapper

import uh.AdAboveKbProvider

import app.network2.NetworkMonitor
import app.network2.ConfigRepository as NetworkObserver

import ui.animation2.AnimatorUpdater

import app.ime.bridge.AnimatorEndDispatcher
import app.ime.bridge.CatalogSource
import app.ime.bridge.InputHandler
import app.ime.bridge.KeyboardViewManager
import app.ime.bridge.LifecycleListener
import app.ime.bridge.ScreenNavigator
import app.ime.bridge.ScreenNavigator as ScreenStack
import app.ime.bridge.ViewsHandler
import app.ime.bridge.VisibilityListener

import app.quicklinks.QuickLinksPlugin

import app.keyboard2.OnboardingPreferences

/**
 * inputHost, ime and networkObserver are cast to InputHandler, KeyboardViewManager and
 * NetworkMonitor where used, so at runtime they must be those types or a ClassCastException is
 * thrown.
 */
class ActiveViewController(
    private val inputHost: CatalogSource,
    private val ime: ViewsHandler,
    private val context: Context,
    private val visibilityState: ScreenNavigator,
    private val networkObserver: NetworkObserver,
    private val preferences: OnboardingPreferences,
    private val admobState: AdmobViewProvider,
    private val messagingProvider: QuickLinksPlugin,
    private val adAboveKbProvider: AdAboveKbProvider,
) : LifecycleListener, VisibilityListener {
    /**
     * hide checks and destroys every entry here; the order of this list plays no part in choosing
     * a provider.
     */
    private val providers = listOf<ActiveViewProvider>(
        admobState, messagingProvider, adAboveKbProvider
    )

    /**
     * Set by the latest updateActiveView call, and null when no provider qualifies.
     */
    private var activeProvider: ActiveViewProvider? = null
    /**
     * Cancelled before each reassignment and in hide, so at most one status collector is running
     * at a time.
     */
    private var activeJob: Job? = null
    /**
     * onStop cancels only the children, so the scope stays usable and a later onStart can launch
     * into it again.
     */
    private val scope = MainScope()

    override fun onVisibilityChanged(visible: Boolean) {
        updateActiveView()
    }

    override fun onStart() {
        (visibilityState as ScreenStack).listeners.add(this)

        AppLog.logger.info("observe network")
        val observable = (networkObserver as NetworkMonitor).observeChanges()
        // Every network emission reruns selection, so losing connectivity hides the view and
        // regaining it may show one again.
        FlowWrapper(observable.asFlow(), 2)
            .onEach {
                onNetworkChanged()
                updateActiveView()
            }
            .launchIn(scope + ErrorHandlers.exceptionHandler())
    }

    override fun onResume() {}

    override fun onDestroy() {}

    override fun onPause() {
        updateActiveView()
    }

    override fun onStop() {
        // Collection is cancelled before hiding, so a late network or status event cannot pick and
        // show a view after the keyboard stops.
        scope.coroutineContext.cancelChildren()

        (visibilityState as ScreenStack).listeners.remove(this)
        hide()
    }

    override fun onWindowHidden() {
        // hide destroys all providers, so the selection that follows starts from scratch and
        // prepares a fresh view if one is picked.
        hide()

        updateActiveView()
    }

    override fun onKeyboardChanged() {}

    override fun onNetworkChanged() {}

    private fun updateActiveView() {
        val newProvider: ActiveViewProvider? = when {
            !(networkObserver as NetworkMonitor).hasInternet() -> {
                AppLog.logger.verbose("network unavailable. not picking any view.")
                null
            }

            // A missing preference counts as consent, because the default passed here is true.
            !preferences.sharedPreferences.getBoolean("user_accepted_third_party_data_sharing", true) -> {
                AppLog.logger.verbose("3rd party data sharing not given. not picking any view.")
                null
            }

            else -> {
                val handler = inputHost as InputHandler

                // keeps the SDK's keyboard context in step with the current editor
                MochaSdk.Search().updateEditorInfo(handler.inputMethodService.currentInputEditorInfo)
                val admobConfig = admobState.config.admobConfig
                val canShowAdmob = if (admobConfig != null && admobConfig.enabled) {
                    val consentManager =
                        (c_2.umpComponent.consentProvider.get() as ConsentComponentImpl).consentManager as UmpConsentManager
                    // The cast throws if the flow value is null or not a Boolean.
                    val canShow = consentManager.consentState.canShowAds.value as Boolean
                    AppLog.logger.verbose("can show ads? $canShow")
                    canShow
                } else {
                    false
                }
                val admobFailed = admobState.status.value == LoadState.FAILED

                val messagingContext =
                    MochaSdk.Search().updateEditorInfo(handler.inputMethodService.currentInputEditorInfo)
                val isMessaging = messagingContext == KeyboardContext.MESSAGING

                MochaSdk.Search().updateEditorInfo(handler.inputMethodService.currentInputEditorInfo)
                val adAboveKeyboardEnabled = c_2.adverts.advertsSdk.get().nimbusAdAboveKbConfig.enabled
                val adAboveKbFailed = adAboveKbProvider.status.value == LoadState.FAILED

                // Branch order sets the priority. In a messaging editor with removeAdsComponent
                // active the result is null even if the ad above the keyboard is enabled. If that
                // ad failed and Admob is allowed and has not failed, Admob wins. If both failed in
                // a messaging editor, the messaging provider is used.
                when {
                    c_2.removeAdsComponent.b().isActive && isMessaging -> null

                    adAboveKeyboardEnabled && !adAboveKbFailed -> adAboveKbProvider

                    canShowAdmob && !admobFailed -> admobState

                    isMessaging -> messagingProvider

                    else -> null
                }
            }
        }

        AppLog.logger.info("updateActiveViewProvider:\n\tactive=$activeProvider\n\tnew=${newProvider}")

        activeProvider = newProvider

        val isPortrait = context.isPortrait

        val screenStack = visibilityState as ScreenStack
        // Both branches give the same result: a view is shown only while the screen stack is
        // empty.
        val conditionForShowingAdView = when {
            isPortrait -> screenStack.hasScreens.not()
            else -> screenStack.hasScreens.not()
        }

        if (isPortrait && conditionForShowingAdView && activeProvider != null) {
            AppLog.logger.info("show")

            val manager = ime as KeyboardViewManager

            // the active provider's view is already shown above the toolbar
            val shownView = manager.service.viewAboveToolbar
            // Returning here keeps an already visible view from having its status collector and
            // start call run a second time.
            if (shownView != null && shownView == activeProvider?.view) {
                return
            }

            if (activeProvider?.view == null) {
                // A provider with no view is prepared first, so that the attach step below has a
                // view to show.
                activeProvider?.prepare()
            }

            // if the active provider has a view but it's not attached to the window
            if (activeProvider?.view?.parent == null) {
                activeProvider?.view?.let { manager.showViewAboveToolbar(it, true) }
            }
            activeJob?.cancel()

            // if active provider exists, start collecting its status
            activeJob = activeProvider?.status?.let { status ->
                FlowWrapper(status, 1)
                    .onEach { updateOnStatusChange(it as LoadState) }
                    .launchIn(scope + ErrorHandlers.exceptionHandler())
            }

            // Status collection is set up before start, so a status change caused by starting
            // reaches updateOnStatusChange.
            activeProvider?.start()
        } else if (screenStack.peekScreen() is ChatScreenView) {
            val manager = ime as KeyboardViewManager
            val service = manager.service
            val view = service.viewAboveToolbar
            if (view != null) {
                // pin the view where it is, then slide it down out of sight before hiding
                val params = view.layoutParams as ConstraintLayout.LayoutParams
                // Copying the current position into the margins keeps the view in place once its
                // bottom constraint is cleared below.
                params.leftMargin = view.x.toInt()
                params.topMargin = view.y.toInt()
                service.toolbarView.bringToFront()
                val constraintSet = ConstraintSet()
                constraintSet.clone(service.inputView)
                // With the bottom anchor cleared, only the top margin places the view, so the
                // animation can move it down.
                constraintSet.clear(view.id, ConstraintSet.BOTTOM)
                constraintSet.applyTo(service.inputView)
                val keyboardHeight = service.keyboardView?.height.unboxOrZero()
                // The value runs from the keyboard height to the keyboard height plus the view
                // height, for example 600 to 750 for a 150 pixel view. A missing view reads as 0.
                val animator = ValueAnimator.ofInt(
                    keyboardHeight,
                    service.keyboardView?.height.unboxOrZero() + service.viewAboveToolbar?.height.unboxOrZero()
                )
                animator.duration = 300L
                animator.addUpdateListener(AnimatorUpdater(manager, 1))
                // hide runs only when the animation ends, so the view stays attached while it
                // slides away.
                animator.addListener(AnimatorEndDispatcher(::hide, 0))
                animator.start()
            }
        } else {
            // Covers landscape, an open screen other than the chat screen, and no chosen provider.
            hide()
        }
    }

    private fun hide() {
        AppLog.logger.info("hide")

        // The keyboard is asked to remove the view only when some provider's view is still
        // attached to a parent.
        val isShowing = providers.any { it.view?.parent != null }

        if (isShowing)
            (ime as KeyboardViewManager).hideViewAboveKeyboard()

        // Every provider is destroyed, not only the active one, so none keeps its view or work
        // once hidden.
        providers.forEach(ActiveViewProvider::destroy)
        activeJob?.cancel()
    }

    /**
     * The status value is not read; each emission reruns the full selection, whose priority order
     * decides what replaces the current provider.
     */
    private fun updateOnStatusChange(status: LoadState) {
        // A provider that failed to load is passed over, and the next one in order is shown.
        updateActiveView()
    }
}
